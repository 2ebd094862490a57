package com.rt.presenter.view;

import com.rt.other.bean.MailBean;

/**
 * The mail alert screen: the camera's mail settings, the result of a set, and the camera going offline.
 */
public interface MailSetView extends BaseView {
    void getMailParamsCallBack(MailBean bean);

    /**
     * state is true when the camera accepted the mail settings.
     */
    void setMailParamsCallBack(boolean state);

    void cameraOffLineCallBack(int state);
}
