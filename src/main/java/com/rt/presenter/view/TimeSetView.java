package com.rt.presenter.view;

import com.rt.other.bean.DateBean;

/**
 * The time screen: the camera's date, zone and NTP settings, and the camera going offline.
 */
public interface TimeSetView extends BaseView {
    void getTimeParamsCallBack(DateBean bean);

    void cameraOffLineCallBack(int state);
}
