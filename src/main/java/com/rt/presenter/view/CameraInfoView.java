package com.rt.presenter.view;

import com.rt.other.bean.CameraStatusBean;

/**
 * A screen for the camera's status parameters (CameraInfoPresenter; no screen uses it yet).
 */
public interface CameraInfoView extends BaseView {
    /**
     * Receives the camera's status parameters once they arrive.
     */
    void getCameraStateCallBack(CameraStatusBean bean);
}
