package com.rt.presenter.view;

/**
 * The screen that changes the password the app keeps for a camera.
 */
public interface CameraPwdSetView extends BaseView {
    /**
     * isUpdateSucc tells whether the new password was kept; cameraState is the camera's state.
     */
    void addCameraStateCallback(boolean isUpdateSucc, int cameraState);

    void cameraOffLineCallBack(int state);
}
