/*
 * Saves a CameraBean to the local database through the shared DataBaseHelper; onStart and onStop
 * do nothing.
 */
package com.rt.presenter;

import com.rt.P2PApp;
import com.rt.model.DataBaseHelper;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.view.WireLessConfigView;

public class WireLessConfigPresenter extends BasePresenter<WireLessConfigView>{

    DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(P2PApp.getP2PApp());

    public WireLessConfigPresenter(WireLessConfigView mView) {
        super(mView);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }


    /**
     * Passes the bean's name, device ID, user, password, strWhere, MAC and IP address to
     * createCamera.
     */
    public void addCameraToDB(CameraBean bean){
        dataBaseHelper.createCamera(bean.getStrName(), bean.getStrDeviceID(), bean.getUser(), bean.getPwd(), bean.getStrWhere(), bean.getStrMac(), bean.getStrIpAddr());
    }

}
