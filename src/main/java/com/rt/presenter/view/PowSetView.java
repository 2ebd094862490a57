package com.rt.presenter.view;

import com.rt.other.bean.CameraParamsBean;

/**
 * The power-frequency screen: the camera's image parameters (with the frequency mode) and the camera going offline.
 */
public interface PowSetView extends BaseView {
    /**
     * Receives the image parameters, which carry the power-frequency mode.
     */
    void getCameraParamCallBack(CameraParamsBean bean);

    void cameraOffLineCallBack(int state);
}
