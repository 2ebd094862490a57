/*
 * The LAN Wi-Fi screen: Wi-Fi settings, the result of a set, and going offline.
 */
package com.rt.presenter.view;

import com.rt.other.bean.WifiBean;

public interface NetWorkLanSetView extends BaseView {
    void getWifiParamsCallBack(WifiBean wifiBean);

    void setWifiParamsCallBack(boolean status);

    void cameraOffLineCallBack(int state);
}
