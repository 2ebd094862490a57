/*
 * The LAN Wi-Fi list screen: receives one scan result per call.
 */
package com.rt.presenter.view;

import com.rt.other.bean.WifiScanBean;

public interface LanWifiListView extends BaseView {
    void getWifiListCallBack(WifiScanBean bean);
}
