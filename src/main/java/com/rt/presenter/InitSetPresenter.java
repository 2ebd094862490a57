/*
 * Sends reboot and reset commands to the bean's camera through the native layer. It registers on
 * the EventBus in the constructor and unregisters in dettach. Its event handler only logs when the
 * callback type is missing and ignores every other event.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.view.InitSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InitSetPresenter extends BasePresenter<InitSetView> {


    CameraBean bean;


    public InitSetPresenter(InitSetView mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {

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
        }
    }

    public void cameraReboot(){
        // Needs setBean first, because the device id is read from the bean. No reply is handled
        // here.
        RTNativeCaller.RTRebootDevice(bean.getStrDeviceID());
    }

    public void cameraReset(){
        // Like cameraReboot, this sends the command for the bean's device id and does not wait for
        // any result.
        RTNativeCaller.RTResetDevice(bean.getStrDeviceID());
    }


    @Override
    public void onStop() {

    }

    @Override
    public void dettach() {
        super.dettach();
        EventBus.getDefault().unregister(this);
    }

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }
}
