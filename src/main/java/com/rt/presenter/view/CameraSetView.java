package com.rt.presenter.view;

/**
 * The camera settings menu: online-state changes of its camera (other than 0 and 2).
 */
public interface CameraSetView extends BaseView {
    /**
     * state is the online state of the camera did.
     */
    void getCameraStateCallBack(String did, int state);
}
