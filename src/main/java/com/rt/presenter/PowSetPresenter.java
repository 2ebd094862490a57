/*
 * Reads a camera's image parameters and sends a value through a camera control command. Once
 * setBean has supplied the camera, onStart requests parameter set 2 by device ID under a timeout.
 * onMsgCallBack runs on the main thread via the default EventBus. It turns the camera-parameter
 * reply into a CameraParamsBean for the view and cancels that timeout. setPowHz passes its value
 * to RTCameraControl, and online-state changes for this camera are forwarded to the view.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.CameraParamsBean;
import com.rt.presenter.view.PowSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PowSetPresenter extends BasePresenter<PowSetView> {
    CameraBean bean;

    public PowSetPresenter(PowSetView mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        // Without a camera, no request is sent and no timeout is armed.
        if (bean == null) {
            Log.e("test", "bean== nlll");
            return;
        }
        setTimeOut();
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 2);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null) {
            Log.d("test", "MainPreenter msgCallBack");
        } else if (callBackType.equals("call_back_type_param_camera")) {      //设备相机参数回调
            cancelTimeout();
            int resolution = bundle.getInt("resolution");
            int brightness = bundle.getInt("brightness");
            int contrast = bundle.getInt("contrast");
            int hue = bundle.getInt("hue");
            int saturation = bundle.getInt("saturation");
            int flip = bundle.getInt("flip");
            int mainFram = bundle.getInt("mainFram");
            int subFram = bundle.getInt("subFram");
            int mode = bundle.getInt("mode");

            // Arguments are positional, and subFram is passed before mainFram.
            CameraParamsBean bean = new CameraParamsBean(resolution, brightness, contrast, hue, saturation, flip, subFram, mainFram, mode);
            mView.getCameraParamCallBack(bean);

        } else if (callBackType.contains("call_back_type_camera_state")) {
            String did = bundle.getString("did");
            int state = bundle.getInt("state");

            // Only a change for this camera reaches the view, and storing the state first drops
            // repeats.
            if (bean.getStrDeviceID().equals(did) && bean.getOnLineState() != state) {
                bean.setOnLineState(state);
                mView.cameraOffLineCallBack(state);
            }
        }

    }

    public void setPowHz(int powHz) {
        Log.d("test", "powHz = " + powHz);
        // Sends powHz unchanged as the value of control command 3. bean must already be set.
        RTNativeCaller.RTCameraControl(bean.getStrDeviceID(), 3, powHz);
    }

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }


    @Override
    public void onStop() {

    }

    @Override
    public void dettach() {
        // Runs the base teardown before leaving the bus.
        super.dettach();
        EventBus.getDefault().unregister(this);
    }
}
