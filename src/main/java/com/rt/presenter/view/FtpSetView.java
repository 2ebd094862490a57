package com.rt.presenter.view;

import com.rt.other.bean.FtpBean;

/**
 * The FTP upload screen: the camera's FTP settings, the result of a set, and the camera going offline.
 */
public interface FtpSetView extends BaseView {
    void getFtpParamsCallback(FtpBean ftpBean);

    /**
     * state is true when the camera accepted the FTP settings.
     */
    void setFtpParamsCallBack(boolean state);

    void cameraOffLineCallBack(int state);
}
