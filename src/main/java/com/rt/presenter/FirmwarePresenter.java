/*
 * Asks the native layer for a camera's status parameters and turns the reply event into a
 * CameraStatusBean for the view. getFirmwareParams starts the base class timeout and then sends
 * request 13. The matching call_back_type_param_camera_status event cancels the timeout before
 * calling the view. State events for the bean's device reach the view only for states other than 2
 * and 0. dettach cancels any pending timeout as well as unregistering from the bus.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.CameraStatusBean;
import com.rt.presenter.view.FirmwareView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirmwarePresenter extends BasePresenter<FirmwareView> {


    CameraBean bean;



    public FirmwarePresenter(FirmwareView mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {

    }

    public void getFirmwareParams(){
        // Without a bean there is no device id, so nothing is sent and no timeout is started.
        if(bean==null){
            Log.e("test", "bean== nlll");
            return;
        }
        // The timeout is started before the request, so the reply handler's cancelTimeout always
        // follows it.
        setTimeOut();
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 13);
    }
    /**
     * 事件回调
     * @param b
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle b){
        String type = b.getString("CallBackType");
        if(type==null){
            Log.d("test", "MainPreenter msgCallBack");
        }else if(type.equals("call_back_type_param_camera_status")){
            cancelTimeout();
            String sysver= b.getString("sysver");
            String devname= b.getString("devname");
            String devid= b.getString("devid");
            int alarmstatus= b.getInt("alarmstatus");
            int sdcardstatus= b.getInt("sdcardstatus");
            int sdcardtotalsize= b.getInt("sdcardtotalsize");
            int sdcardremainsize= b.getInt("sdcardremainsize");


            // Any int key missing from the Bundle reads as 0 here, and a missing string reads as
            // null.
            CameraStatusBean cameraStatusBean = new CameraStatusBean(sysver,devname,devid,alarmstatus,sdcardstatus,sdcardtotalsize,sdcardremainsize);
            mView.getFirmwareParamsCallback(cameraStatusBean);

        }else if(type.contains("call_back_type_camera_state")){
            String strDID = b.getString("did");
            int onLineState= b.getInt("state");

            if(bean!=null && bean.getStrDeviceID().equals(strDID))
            {

                if(onLineState==2 || onLineState==0)
                {
                }else
                {

                    mView.getCameraStateCallBack(strDID,onLineState);
                }
            }
        }
    }


    @Override
    public void onStop() {

    }

    @Override
    public void dettach() {
        super.dettach();
        // Cancelling here keeps the timeout from firing after the view has been detached.
        cancelTimeout();
        EventBus.getDefault().unregister(this);
    }

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }
}
