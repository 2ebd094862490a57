/*
 * The network setup screen: network info, Wi-Fi settings, the result of a set, the scanned Wi-Fi
 * list and going offline.
 */
package com.rt.presenter.view;

import com.rt.other.bean.NetWorkBean;
import com.rt.other.bean.WifiBean;
import com.rt.other.bean.WifiScanBean;

public interface NetWorkConfigView extends BaseView {
    void getNetWorkCallBack(NetWorkBean bean);

    void getWifiParamsCallBack(WifiBean wifiBean);

    void setWifiParamsCallBack(boolean status);

    void cameraOffLineCallBack(int state);

    void getWifiListCallBack(WifiScanBean bean);
}
