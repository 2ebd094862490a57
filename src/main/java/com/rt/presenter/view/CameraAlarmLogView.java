package com.rt.presenter.view;

import com.rt.other.bean.AlarmLogBean;

import java.util.ArrayList;

/**
 * The alarm log screen of one camera: stored alarms, new alarms, the camera's state, and the
 * picture and video downloads.
 */
public interface CameraAlarmLogView extends BaseView {
    void loadAlarmLogDatasCallBack(ArrayList<AlarmLogBean> beens);

    void alarmCallBack(AlarmLogBean alarmLogBean);

    void cameraOffLineCallBack(int iStatus);

    void downLoadImageFinshCallBack(String fileName);

    /**
     * iFlag tells whether the download started, and iSize gives the file size.
     */
    void startDownLoadFileStateCallBack(String did, String fileName, boolean iFlag, int iSize);

    /**
     * b turns true once the download has ended.
     */
    void downLoadPercentCallBack(double position, boolean b);
}
