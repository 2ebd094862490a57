/*
 * Manages a camera's SD card recording settings. getTFCardParams and getTFRecCardParams each arm a
 * timeout and request parameter sets 22 and 81 by device ID. onMsgCallBack runs on the main thread
 * from the default EventBus. It turns the call_back_type_record_Sch reply into an
 * SDRecordParamBean and passes the call_back_type_record_mode reply to the view as plain values,
 * cancelling the timeout in both branches. setRecordState and fromatSDCard send commands directly,
 * with no timeout. setBean must be called before any of these methods.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.SDRecordParamBean;
import com.rt.presenter.view.TFCardRecSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TFCardRecSetPresenter extends BasePresenter<TFCardRecSetView> {
    CameraBean bean;
    /**
     * Replaced with a new instance on each call_back_type_record_Sch reply, and null until the
     * first one arrives.
     */
    SDRecordParamBean sDRecordParamBean;

    public TFCardRecSetPresenter(TFCardRecSetView mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    /**
     * 获取SD参数
     */
    public void getTFCardParams() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
            return;
        }
        setTimeOut();
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 22);
    }

    /**
     * 获取录像模式
     */
    public void getTFRecCardParams() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
            return;
        }
        setTimeOut();
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 81);
    }

    /**
     * 设置录像模式(移动侦测录像开关, 定时录像开关)
     */
    public void setRecordState(int motionRecEnable, int timeRecEnable) {
        // Both flags are passed through unchanged, and no timeout is armed for this command.
        RTNativeCaller.RTSetRecordMode(bean.getStrDeviceID(), motionRecEnable, timeRecEnable);
    }

    /**
     * 格式化TF卡
     */
    public void fromatSDCard() {
        // No timeout is armed, and no reply to this command is matched in onMsgCallBack.
        RTNativeCaller.RTFormatSD(bean.getStrDeviceID());
    }

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void dettach() {
        super.dettach();
        EventBus.getDefault().unregister(this);
        // Also stops any timeout left by a pending fetch.
        cancelTimeout();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {

        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null) {
            Log.d("test", "MainPreenter msgCallBack");
        } else if (callBackType.equals("call_back_type_record_Sch")) { //SD卡参数
            cancelTimeout();
            int record_cover_enable = bundle.getInt("record_cover_enable"); //循环录像开关
            int record_timer = bundle.getInt("record_timer");               //循环录像时间
            int record_time_enable = bundle.getInt("record_time_enable");   //定时录像开关
            int record_sd_status = bundle.getInt("record_sd_status");
            int sdtotal = bundle.getInt("sdtotal");
            int sdfree = bundle.getInt("sdfree");
            int record_size = bundle.getInt("record_size");

            sDRecordParamBean = new SDRecordParamBean();
            // The Bundle key record_cover_enable is stored through setRecord_conver_enable. All
            // seven values are copied without conversion, and missing keys become 0.
            sDRecordParamBean.setRecord_conver_enable(record_cover_enable);
            sDRecordParamBean.setRecord_timer(record_timer);
            sDRecordParamBean.setRecord_size(record_size);
            sDRecordParamBean.setRecord_time_enable(record_time_enable);
            sDRecordParamBean.setRecord_sd_status(record_sd_status);
            sDRecordParamBean.setSdtotal(sdtotal);
            sDRecordParamBean.setSdfree(sdfree);
            mView.getTFCardParamsCallBack(sDRecordParamBean);

        } else if (callBackType.equals("call_back_type_record_mode")) { //TFCARD录制模式
            cancelTimeout();
            String did = bundle.getString("did");
            int motionRecEnable = bundle.getInt("motionRecEnable");
            int timeRecEnable = bundle.getInt("timeRecEnable");
            // The did comes from the reply and is forwarded as received.
            mView.getTFCardRecModeCallback(did, motionRecEnable, timeRecEnable);
        }
    }
}
