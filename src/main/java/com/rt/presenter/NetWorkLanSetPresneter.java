/*
 * Edits a camera's Wi-Fi settings by reading the current configuration and writing it back with a
 * new SSID and password. getWifiParams requests the parameters by the camera's device ID and arms
 * a timeout. The reply reaches onMsgCallBack on the main thread through the default EventBus,
 * refills the shared wifiBean and is passed to the view. setWifiParams then edits that same
 * wifiBean and sends all of its fields, so it depends on an earlier reply for the did, the auth
 * type and the other values.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.WifiBean;
import com.rt.presenter.view.NetWorkLanSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetWorkLanSetPresneter extends BasePresenter<NetWorkLanSetView> {
    private final int NO = 0;
    private final int WEP = 1;
    private final int WPA_PSK_AES = 2;
    private final int WPA_PSK_TKIP = 3;
    private final int WPA2_PSK_AES = 4;
    private final int WPA2_PSK_TKIP = 5;
    CameraBean bean;
    /**
     * One instance is kept across replies. setWifiParams modifies it, and those edits remain until
     * the next Wi-Fi reply overwrites them.
     */
    WifiBean wifiBean;

    public NetWorkLanSetPresneter(NetWorkLanSetView mView) {
        super(mView);
        EventBus.getDefault().register(this);
        wifiBean = new WifiBean();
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
    }

    /**
     * 获取Wifi信息
     */
    public void getWifiParams() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
            return;
        }
        // Cancelled in the call_back_type_param_wifi branch.
        setTimeOut();
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 67);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null) {
            Log.d("test", "MainPreenter msgCallBack");
        } else if (callBackType.equals("call_back_type_param_wifi")) {
            cancelTimeout();
            wifiBean.setDid(bundle.getString("did"));
            wifiBean.setEnable(bundle.getInt("enable"));
            wifiBean.setSsid(bundle.getString("ssid"));
            wifiBean.setChannel(bundle.getInt("channel"));
            // These fields are forced to 0 instead of being read from the reply, and setWifiParams
            // later sends them as they are.
            wifiBean.setMode(0);
            wifiBean.setAuthtype(bundle.getInt("authtype"));
            wifiBean.setEncryp(0);
            wifiBean.setKeyformat(0);
            wifiBean.setDefkey(0);
            wifiBean.setKey1(bundle.getString("key1"));
            wifiBean.setKey2(bundle.getString("key2"));
            wifiBean.setKey3(bundle.getString("key3"));
            wifiBean.setKey4(bundle.getString("key4"));
            wifiBean.setKey1_bits(0);
            wifiBean.setKey2_bits(0);
            wifiBean.setKey3_bits(0);
            wifiBean.setKey4_bits(0);
            wifiBean.setWpa_psk(bundle.getString("wpa_psk"));
            Log.d("test", wifiBean.toString());

            mView.getWifiParamsCallBack(wifiBean);
        } else if (callBackType.equals("call_back_set_wifi")) {
            int status = bundle.getInt("status");
            // Only a status of 1 counts as success. A missing key is read as 0 and so reports
            // failure.
            mView.setWifiParamsCallBack(status == 1);
        } else if (callBackType.contains("call_back_type_camera_state")) {
            String did = bundle.getString("did");
            int state = bundle.getInt("state");

            // The view hears only about a change for this camera. Storing the state first drops
            // repeats.
            if (bean.getStrDeviceID().equals(did) && bean.getOnLineState() != state) {
                bean.setOnLineState(state);
                mView.cameraOffLineCallBack(state);
            }
        }
    }

    public int setWifiParams(String ssid, String pwd) {
        // The password goes to the field that matches the auth type from the last reply, not one
        // chosen by the caller. For example, authtype 1 puts pwd in key1 and leaves wpa_psk as
        // received, while 0 blanks both fields.
        if (wifiBean.getAuthtype() == NO) {
            wifiBean.setWpa_psk("");
            wifiBean.setKey1("");
        } else if (wifiBean.getAuthtype() == WEP) {
            wifiBean.setKey1(pwd);
        } else {
            wifiBean.setWpa_psk(pwd);
        }
        wifiBean.setSsid(ssid);

        int authtype = wifiBean.getAuthtype();
        // Auth types above 2 are sent as 2, while wifiBean keeps its stored value. For example, a
        // stored 4 goes out as 2.
        if (authtype > 2) authtype = 2;

        Log.d("test", "wifiBean=" + wifiBean.toString());
        // The native call's int result is returned unchanged.
        return RTNativeCaller.RTWifiSetting(
                wifiBean.getDid(),
                wifiBean.getEnable(),
                wifiBean.getSsid(),
                wifiBean.getChannel(),
                wifiBean.getMode(),
                authtype,
                wifiBean.getEncryp(),
                wifiBean.getKeyformat(),
                wifiBean.getDefkey(),
                wifiBean.getKey1(),
                wifiBean.getKey2(),
                wifiBean.getKey3(),
                wifiBean.getKey4(),
                wifiBean.getKey1_bits(),
                wifiBean.getKey2_bits(),
                wifiBean.getKey3_bits(),
                wifiBean.getKey4_bits(),
                wifiBean.getWpa_psk()
        );
    }

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }

}
