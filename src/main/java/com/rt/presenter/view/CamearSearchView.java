/*
 * The LAN search screen: a countdown tick, each camera found, and a full-list notice.
 */
package com.rt.presenter.view;

import com.rt.other.bean.CameraBean;

public interface CamearSearchView extends BaseView {
    void tickingCallBack(int tickCount);

    void searchCameraCallBack(int count, CameraBean bean);

    void addCameraIsFullCallBack(boolean isFull);
}
