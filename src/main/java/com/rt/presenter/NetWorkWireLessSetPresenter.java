/*
 * Shows a camera's network parameters: IP address, netmask, gateway, DNS servers, DHCP flag and
 * ports. After setBean, getNetWorkParam requests them by device ID and arms a timeout.
 * onMsgCallBack is subscribed on the main thread to the default EventBus. It turns the
 * call_back_type_param_network reply into a NetWorkBean for the view and cancels the timeout. It
 * also tells the view when this camera's online state changes, and the registration made in the
 * constructor is undone in dettach.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.NetWorkBean;
import com.rt.presenter.view.NetWorkWireLessSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetWorkWireLessSetPresenter extends BasePresenter<NetWorkWireLessSetView> {
    /**
     * Set through setBean. While it is null, getNetWorkParam returns without sending a request.
     */
    CameraBean bean;

    public NetWorkWireLessSetPresenter(NetWorkWireLessSetView mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {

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

    /**
     * 获取网络参数
     */
    public void getNetWorkParam() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
            return;
        }
        Log.d("test", "getNetWorkParam");
        // Armed before the request and cancelled when the network reply arrives.
        setTimeOut();
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 65);

    }


    /**
     * 回调消息接收
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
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
            // Keys missing from the Bundle come out as null strings or 0 ints.
            NetWorkBean bean = new NetWorkBean(ipaddr, netmask, gateway, dns1, dns2, dhcp, port, rtspport);
            mView.getNetWorkCallBack(bean);
        } else if (callBackType.contains("call_back_type_camera_state")) {
            String did = bundle.getString("did");
            int state = bundle.getInt("state");

            // Only a change for this camera is forwarded, and storing the state first drops
            // repeats.
            if (bean.getStrDeviceID().equals(did) && bean.getOnLineState() != state) {
                bean.setOnLineState(state);
                mView.cameraOffLineCallBack(state);
            }
        }
    }

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }


}
