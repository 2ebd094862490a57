/*
 * The wireless network screen: network info and the camera going offline.
 */
package com.rt.presenter.view;

import com.rt.other.bean.NetWorkBean;

public interface NetWorkWireLessSetView extends BaseView {
    void getNetWorkCallBack(NetWorkBean bean);

    void cameraOffLineCallBack(int state);
}
