/*
 * Asks a camera through the native layer to scan for Wi-Fi networks and passes each result to the
 * view. getWifiList starts the timeout and sends request 20. Each call_back_type_wifi_scan event
 * carries one network, cancels the timeout and is turned into a WifiScanBean. The presenter
 * registers on the EventBus in the constructor and unregisters in dettach.
 */
package com.rt.presenter;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.WifiScanBean;
import com.rt.presenter.view.LanWifiListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LanWifiListPresenter extends  BasePresenter<LanWifiListView>{


    WifiManager wifiManager;

    CameraBean bean;






    public LanWifiListPresenter(LanWifiListView mView) {
        super(mView);
        wifiManager = (WifiManager) mView.getMyContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        EventBus.getDefault().register(this);
    }



    public void getWifiList(){
        // Without a bean there is no device id, so nothing is sent and no timeout is started.
        if(bean==null){
            Log.e("test", "bean== nlll");
            return;
        }
        setTimeOut();
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 20);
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
        }else if(type.equals("call_back_type_wifi_scan")) {
            // Runs for every scan event, so the timeout is cancelled on the first network
            // received.
            cancelTimeout();


            //. WIFI SCAN 扫描Wi-Fi列表
            String did= b.getString("did");
            String ssid= b.getString("ssid");
            String mac= b.getString("mac");
            int security= b.getInt("security");
            int dbm0= b.getInt("dbm0");
            int dbm1= b.getInt("dbm1");
            int mode= b.getInt("mode");
            int channel= b.getInt("channel");

            // Entries with an empty MAC string are not passed to the view.
            if(mac.length() != 0){
                WifiScanBean b1 = new WifiScanBean();
                b1.setDid(did);
                b1.setSsid(ssid);
                b1.setChannel(channel);
                b1.setSecurity(security);
                b1.setDbm0(dbm0);
                b1.setMac(mac);
                b1.setMode(mode);
                b1.setDbm1(dbm1);

                Log.d("test", "bean="+b1.toString());
                // The view gets one bean per event and must collect the list itself.
                mView.getWifiListCallBack(b1);
            }
        }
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

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }
}
