/*
 * The camera list as MainActivity implements it: the stored list, each camera's state, preview
 * end, unread alarms, abilities, LAN finds and full-list notice.
 */
package com.rt.presenter.view;

import com.rt.other.bean.CameraBean;

import java.util.ArrayList;

public interface MainView extends BaseView {
    void getDataListCallBack(ArrayList<CameraBean> beans);

    void getCameraStateCallBack(String did, int state);

    void loadVideoEnd(String did, boolean isEnd);

    void alarmLogCallBack(String did, int notReadCount);

    void getApalityCallBack(CameraBean bean);

    void searchCameraCallBack(CameraBean bean);

    void addCameraIsFullCallBack(boolean isFull);
}
