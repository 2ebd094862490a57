/*
 * Reads and changes a camera's TF card recording settings, and formats or unmounts the card, by
 * sending native requests with the device ID of bean. The requests return nothing. Replies arrive
 * later as Bundles posted on EventBus. onMsgCallBack runs on the main thread, picks a branch by
 * the "CallBackType" string, builds parameter beans or success flags and calls the matching
 * TFCardSetView method. setBean must come before any request. The basic settings cached from a
 * record_Sch reply are reused by setRecordState, so they must be loaded first or supplied through
 * setsDRecordParamBean. The EventBus registration made in the constructor is undone in dettach.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.SDRecordParamBean;
import com.rt.other.bean.SDRecordParamExBean;
import com.rt.presenter.view.TFCardSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TFCardSetPresenter extends BasePresenter<TFCardSetView> {


    /**
     * Last basic record settings, rebuilt on each record_Sch reply or replaced through the setter;
     * setRecordState edits one flag in it and sends all four basic values back.
     */
    SDRecordParamBean sDRecordParamBean;
    /**
     * Last extended settings: either the bean most recently sent by setTFCardParamsEx or one
     * rebuilt from a record_ex reply, whichever came last.
     */
    SDRecordParamExBean sdRecordParamExBean;

    /**
     * Camera whose device ID addresses every native call; besides setBean, onMsgCallBack writes
     * its online state in place when a camera_state event reports a change.
     */
    CameraBean bean;

    public TFCardSetPresenter(TFCardSetView mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    /**
     * Sends two parameter queries (codes 22 and 99) for the same device after setTimeOut; the
     * record reply branches of onMsgCallBack call cancelTimeout.
     */
    public void getTFCardParams() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
        } else {
            setTimeOut();
            RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 22);
            RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(),99);
        }

    }


    /**
     * Changes only the time-enable flag of the cached settings and resends the four basic values;
     * every remaining native argument is passed as -1. Unlike the query and format methods it
     * calls no setTimeOut, and it needs bean and sDRecordParamBean to be set beforehand.
     */
    public void setRecordState(int recordState) {
        sDRecordParamBean.setRecord_time_enable(recordState);
        RTNativeCaller.RTSDRecordSetting(bean.getStrDeviceID(),
                sDRecordParamBean.getRecord_conver_enable(),
                sDRecordParamBean.getRecord_timer(),
                sDRecordParamBean.getRecord_size(),
                sDRecordParamBean.getRecord_time_enable(),
                -1, -1, -1, -1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                -1, -1,-1,-1);

    }

    /**
     * Queries code 87 without calling setTimeOut, so a reply that never comes is not timed out by
     * this presenter.
     */
    public void getTFCardParamsEx() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
        } else {
            RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 87);
        }
    }



    /**
     * The given bean is stored before its six fields are sent, so the field holds the values last
     * sent until a record_ex reply replaces it.
     */
    public void setTFCardParamsEx(SDRecordParamExBean sdRecordParamExBean) {
        if (bean == null) {
            Log.e("test", "bean== nlll");
        } else {
            this.sdRecordParamExBean = sdRecordParamExBean;
            Log.d("test","sdRecordParamExBean="+sdRecordParamExBean.toString());
            RTNativeCaller.RTSDRecordEXSetting(
                    bean.getStrDeviceID(),
                    sdRecordParamExBean.getSdRecMode(),
                    sdRecordParamExBean.getFullRecTime(),
                    sdRecordParamExBean.getAlarmRecTime(),
                    sdRecordParamExBean.getTimelapseRecEnable(),
                    sdRecordParamExBean.getTimelapseRecTime(),
                    sdRecordParamExBean.getAudioRecEnable()
                    );

        }
    }





    /**
     * The format request arms the timeout; the call_back_set_format_sd branch cancels it and
     * reports status 0 as success.
     */
    public void fromatSDCard() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
        } else {
            setTimeOut();
            RTNativeCaller.RTFormatSD(bean.getStrDeviceID());
        }
    }

    /**
     * Same pattern as formatting: timeout first, then the unmount request, answered through the
     * call_back_set_unmount_sd branch.
     */
    public void uninstallTfCard() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
        } else {
            setTimeOut();
            RTNativeCaller.RTUninstallSD(bean.getStrDeviceID());
        }
    }

    /**
     * Events without a CallBackType are logged and dropped. The six reply types are matched
     * exactly, and each cancels the timeout. camera_state and CALL_BACK_TYPE_VOICE_ENABLE are
     * matched with contains, so any longer type string holding them also matches, and they leave
     * the timeout running. Unknown types have no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null){
            Log.d("test","MainPreenter msgCallBack");
            return;
        }

        // Bundle.getInt returns 0 for a missing key, so a reply without, say, sdfree yields 0 free
        // space rather than an error.
        if (callBackType.equals("call_back_type_record_Sch")) {
            cancelTimeout();
            int record_cover_enable = bundle.getInt("record_cover_enable");
            int record_timer = bundle.getInt("record_timer");
            int record_time_enable = bundle.getInt("record_time_enable");
            int record_sd_status = bundle.getInt("record_sd_status");
            int sdtotal = bundle.getInt("sdtotal");
            int sdfree = bundle.getInt("sdfree");
            int record_size = bundle.getInt("record_size");
            // A fresh bean replaces the cached one, so any local edits made by setRecordState are
            // overwritten by the device's reported values.
            sDRecordParamBean = new SDRecordParamBean();
            sDRecordParamBean.setRecord_conver_enable(record_cover_enable);
            sDRecordParamBean.setRecord_timer(record_timer);
            sDRecordParamBean.setRecord_size(record_size);
            sDRecordParamBean.setRecord_time_enable(record_time_enable);
            sDRecordParamBean.setRecord_sd_status(record_sd_status);
            sDRecordParamBean.setSdtotal(sdtotal);
            sDRecordParamBean.setSdfree(sdfree);
            Log.d("test",sDRecordParamBean.toString());
            mView.getTFCardParamsCallBack(sDRecordParamBean);
        }else if (callBackType.equals("call_back_type_record_ex")){
            cancelTimeout();
            String device_id = bundle.getString("did");
            int sdRecMode= bundle.getInt("sdRecMode");
            int fullRecTime = bundle.getInt("fullRecTime");
            int alarmRecTime = bundle.getInt("alarmRecTime");
            int timelapseRecTime = bundle.getInt("timelapseRecTime");
            int timelapseRecEnable = bundle.getInt("timelapseRecEnable");
            int audioRecEnable =  bundle.getInt("audioRecEnable");
            Log.i("audioRecEnable", "onMsgCallBack: audioRecEnable="+audioRecEnable);
            sdRecordParamExBean = new SDRecordParamExBean(device_id,sdRecMode,fullRecTime, alarmRecTime,
                    timelapseRecTime, timelapseRecEnable, audioRecEnable);
            Log.d("test",sdRecordParamExBean.toString());
            mView.getTFCardParamsExCallBack(sdRecordParamExBean);

        }
        /* 设置卡的状态返回 */
        else if (callBackType.equals("call_back_set_record_sch")) {
            cancelTimeout();
            int status = bundle.getInt("status");
            mView.setRecordStateCallBack(status == 0);
        }
        else if (callBackType.equals("call_back_set_rec_ex")) {
            cancelTimeout();
            int status = bundle.getInt("status");
            mView.setRecordExStateCallBack(status == 0);
        }
        /* 卸载设备返回 */
        else if (callBackType.equals("call_back_set_unmount_sd")) {
            cancelTimeout();
            int status = bundle.getInt("status");
            mView.setUninstallTfCardCallBack(status == 0);
        }
        /* 格式化卡返回 */
        else if (callBackType.equals("call_back_set_format_sd")) {
            cancelTimeout();
            int status = bundle.getInt("status");
            mView.formatSDStateCallBack(status == 0);
        }
        /* 摄像机不管是在线还是不在线都要回调 */
        else if (callBackType.contains("call_back_type_camera_state")) {
            String did = bundle.getString("did");
            int state = bundle.getInt("state");
            if (bean.getStrDeviceID().equals(did)) {
                if (bean.getOnLineState() != state) {
                    bean.setOnLineState(state);
                    mView.cameraOffLineCallBack(state);
                }
            }

        }
        else if (callBackType.contains("CALL_BACK_TYPE_VOICE_ENABLE")) {
            String did = bundle.getString("did");
            int voiceEnable = bundle.getInt("voiceEnable");
            Log.d("voiceEnable", "onMsgCallBack: did = " + did + ", voiceEnable = " + voiceEnable);
            mView.getVoiceEnable(did,voiceEnable);
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * Stopping cancels any pending timeout so it cannot fire while the view is not visible.
     */
    @Override
    public void onStop() {
        cancelTimeout();
    }

    @Override
    public void dettach() {
        super.dettach();
        // After unregistering, EventBus no longer delivers replies, so no view method is called on
        // a detached view.
        EventBus.getDefault().unregister(this);
        cancelTimeout();
    }

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }

    public SDRecordParamBean getsDRecordParamBean() {
        return sDRecordParamBean;
    }

    public void setsDRecordParamBean(SDRecordParamBean sDRecordParamBean) {
        this.sDRecordParamBean = sDRecordParamBean;
    }

    /**
     * Needs setBean first; it sends immediately and arms no timeout.
     */
    public void setVoiceEnable(int voiceEnable) {
        RTNativeCaller.RTSetVoiceEnable(bean.getStrDeviceID(),voiceEnable);
    }
}
