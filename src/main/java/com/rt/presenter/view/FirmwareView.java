package com.rt.presenter.view;

import com.rt.other.bean.CameraStatusBean;

/**
 * Screens that show the camera's status and firmware version.
 */
public interface FirmwareView extends BaseView {
    void getFirmwareParamsCallback(CameraStatusBean bean);

    /**
     * state is the online state of the camera did.
     */
    void getCameraStateCallBack(String did, int state);
}
