/*
 * Handles a camera's network setup screen. It asks the native layer, keyed by the current camera's
 * device ID, for network parameters, Wi-Fi parameters or a Wi-Fi scan, and it sends Wi-Fi
 * settings. Replies arrive as Bundles posted on the default EventBus. onMsgCallBack runs on the
 * main thread, switches on the CallBackType string, builds a bean for each reply and passes it to
 * the view. setBean must be called before any fetch, because each fetch returns early when bean is
 * null. getNetWorkParam and getWifiList arm a timeout, and every reply branch except the null and
 * camera-state ones cancels it.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.NetWorkBean;
import com.rt.other.bean.WifiBean;
import com.rt.other.bean.WifiScanBean;
import com.rt.presenter.view.NetWorkConfigView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetWorkConfigPresenter extends BasePresenter<NetWorkConfigView> {

    /**
     * These auth-type codes are compared with the authType argument, and only NO and WEP are
     * tested in this class.
     */
    private final int NO = 0;
    private final int WEP = 1;
    private final int WPA_PSK_AES = 2;
    private final int WPA_PSK_TKIP = 3;
    private final int WPA2_PSK_AES = 4;
    private final int WPA2_PSK_TKIP = 5;
    /**
     * The device ID of this camera addresses every request and is matched in the camera-state
     * branch. The field stays null until setBean is called.
     */
    CameraBean bean;
    /**
     * Created once and refilled in place by each Wi-Fi parameter reply, so the view receives this
     * same object every time.
     */
    WifiBean wifiBean;

    public NetWorkConfigPresenter(NetWorkConfigView mView) {
        super(mView);
        // Pairs with the unregister call in dettach. Until then this presenter receives every
        // Bundle posted on the default bus.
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
        // Stops any timeout armed by getNetWorkParam or getWifiList before this presenter leaves
        // the bus.
        cancelTimeout();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 获取网络参数
     */
    public void getNetWorkParam() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
            return;
        }
        Log.d("test", "getNetWorkParam");
        // Armed before the request and cancelled in the call_back_type_param_network branch.
        setTimeOut();
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 65);

    }

    /**
     * 获取Wifi信息
     */
    public void getWifiParams() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
            return;
        }
        // No timeout is armed for this request.
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 67);
    }

    public void getWifiList() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
            return;
        }
        setTimeOut();
        // Scan results come back one network per Bundle, and the call_back_type_wifi_scan branch
        // turns each into one bean.
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 20);

    }

    /**
     * 设置Wifi信息
     */
    public int setWifiParams(String ssid, String pwd, int authType) {
        Log.d("etPwd", "ssid111111=" + ssid + " authType1111111111=" + authType);
        // With no auth the password is blanked, so no key is sent. For example, ssid "Home", pwd
        // "abc" and authType 0 send an empty key1 and an empty wpa_psk. The native call's int
        // result is returned unchanged.
        if (authType == NO) {
            pwd = "";
        }

        Log.d("test", "ssid=" + ssid + " authType=" + authType);

        // The target is the did stored by the last wifi-param reply, not bean. wifiBean's did is
        // set only in that branch of onMsgCallBack.
        // A WEP key goes in key1, any other in wpa_psk, as NetWorkLanSetPresneter sends them.
        return RTNativeCaller.RTWifiSetting(wifiBean.getDid(), 1, ssid,
                0, 0, authType, 0, 0, 0, authType == WEP ? pwd : "", "", "", "", 0,
                0, 0, 0, authType == WEP ? "" : pwd);
    }

    /**
     * 回调消息接收
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        // A missing CallBackType is only logged, and any type not matched below is ignored.
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null) {
            Log.d("test", "NetWorkWireLessSetPresenter msgCallBack");
        } else if (callBackType.equals("call_back_type_param_network")) {
            cancelTimeout();
            String ipaddr = bundle.getString("ipaddr");
            String netmask = bundle.getString("netmask");
            String gateway = bundle.getString("gateway");
            String dns1 = bundle.getString("dns1");
            String dns2 = bundle.getString("dns2");
            int dhcp = bundle.getInt("dhcp");
            int port = bundle.getInt("port");
            int rtspport = bundle.getInt("rtspport");
            // This local bean shadows the camera field only inside this branch.
            NetWorkBean bean = new NetWorkBean(ipaddr, netmask, gateway, dns1, dns2, dhcp, port, rtspport);
            mView.getNetWorkCallBack(bean);
        } else if (callBackType.equals("call_back_type_param_wifi")) {
            cancelTimeout();
            wifiBean.setDid(bundle.getString("did"));
            wifiBean.setEnable(bundle.getInt("enable"));
            wifiBean.setSsid(bundle.getString("ssid"));
            wifiBean.setChannel(bundle.getInt("channel"));
            // Mode, encryp, keyformat, defkey and the four key bit fields are forced to 0 instead
            // of being read from the Bundle.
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
            cancelTimeout();
            int status = bundle.getInt("status");
            // Only a status of 1 counts as success. Any other value fails, including a missing
            // key, which getInt reads as 0.
            mView.setWifiParamsCallBack(status == 1);
        } else if (callBackType.contains("call_back_type_camera_state")) {
            String did = bundle.getString("did");
            int state = bundle.getInt("state");

            // The view is told only about a change for this camera. The new state is stored first,
            // so a repeat of the same state is dropped.
            if (bean.getStrDeviceID().equals(did) && bean.getOnLineState() != state) {
                bean.setOnLineState(state);
                mView.cameraOffLineCallBack(state);
            }
        } else if (callBackType.equals("call_back_type_wifi_scan")) {
            cancelTimeout();
            String did = bundle.getString("did");
            String ssid = bundle.getString("ssid");
            String mac = bundle.getString("mac");
            int security = bundle.getInt("security");
            int dbm0 = bundle.getInt("dbm0");
            int dbm1 = bundle.getInt("dbm1");
            int mode = bundle.getInt("mode");
            int channel = bundle.getInt("channel");
            // An entry with an empty MAC is dropped without reaching the view, after the timeout
            // has already been cancelled.
            if (mac.length() == 0) {
                return;
            }
            WifiScanBean bean = new WifiScanBean();
            bean.setDid(did);
            bean.setSsid(ssid);
            bean.setChannel(channel);
            bean.setSecurity(security);
            bean.setDbm0(dbm0);
            bean.setMac(mac);
            bean.setMode(mode);
            bean.setDbm1(dbm1);
            Log.d("test", "bean=" + bean.toString());

            mView.getWifiListCallBack(bean);

        }
    }

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }


}
