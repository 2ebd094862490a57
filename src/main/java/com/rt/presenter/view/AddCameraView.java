/*
 * The add-camera screen as its presenter sees it: add results and full-list notice.
 */
package com.rt.presenter.view;

public interface AddCameraView extends BaseView {
    void addCameraStateCallback(boolean bOk, int state);

    void addCameraIsFullCallBack(boolean isFull);
}
