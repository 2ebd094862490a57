package com.rt.presenter.view;

import com.rt.other.bean.AlermBean;
import com.rt.other.bean.AlermExBean;

/**
 * The motion and sensor alarm screens: the camera's alarm parameters and the result of a set.
 */
public interface CameraSecurityView extends BaseView {
    void getAlarmParamsCallBack(AlermBean alermBean);

    void setAlarmParamsCallBack(boolean state);

    void getAlarmParamsExCallBack(AlermExBean alermExBean);

    /**
     * True only when the camera's set reply carried status 0.
     */
    void setAlarmParamsExCallBack(boolean state);
}
