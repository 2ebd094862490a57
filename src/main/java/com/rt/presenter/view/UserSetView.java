package com.rt.presenter.view;

import com.rt.other.bean.UserInfoBean;

/**
 * The device account screen: the camera's accounts, the result of a set, and the camera going offline.
 */
public interface UserSetView extends BaseView {
    void getUserParamsCallBack(UserInfoBean bean);

    void setUserParamsCallBack(boolean state);

    void cameraOffLineCallBack(int state);
}
