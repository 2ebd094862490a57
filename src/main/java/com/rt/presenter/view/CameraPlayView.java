/*
 * Besides taking results, the live view screen lends its presenter a window, a window manager and
 * a second TextureView, and receives layout params sized for the picture. Offline news comes two
 * ways: keyed by device ID with an online flag, or as a bare state code.
 */
package com.rt.presenter.view;

import android.view.TextureView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.rt.other.bean.AlarmLogBean;
import com.rt.other.bean.CameraParamsBean;

import java.io.File;

/**
 * The live view screen as its presenter sees it. takePicCallBack, recVideoCallBack and
 * setTalkStateCallBack may be called off the UI thread.
 */
public interface CameraPlayView extends BaseView {
    WindowManager getMyWindowManager();

    void setInitTextureViewSizeCallBack(RelativeLayout.LayoutParams layoutParams);

    TextureView getTextTureViewRight();

    Window getMyWindow();

    void loadVideoEnd(boolean isSuccess);

    /**
     * Two overloads: this one carries the device ID and an online flag, the next only a state
     * code.
     */
    void cameraOffLineCallBack(String did, boolean onLineState);

    void cameraOffLineCallBack(int state);

    void alarmCallBack(AlarmLogBean alarmLogBean);

    void takePicCallBack(File snapshotFile);

    void recVideoCallBack(File recVideoFile);

    void getCameraParamsCallBack(CameraParamsBean cameraParamsBean);

    void setTalkStateCallBack(boolean isSuccess);

    void videoRecordToPhoneTimeOutCallBack();
}
