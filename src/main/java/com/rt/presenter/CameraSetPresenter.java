/*
 * Backs a camera settings screen. It forwards online-state events for its camera to the view and
 * deletes cameras through the shared database helper. It registers on the EventBus in the
 * constructor and unregisters in dettach. setBean must be called before any event can match a
 * device.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.P2PApp;
import com.rt.model.DataBaseHelper;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.view.CameraSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraSetPresenter extends BasePresenter<CameraSetView> {

    CameraBean bean;


    DataBaseHelper helper;


    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }

    public CameraSetPresenter(CameraSetView mView) {
        super(mView);

        helper=DataBaseHelper.getInstance(P2PApp.getP2PApp());

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {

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
        }else if(type.contains("call_back_type_camera_state"))
        {
            String strDID = b.getString("did");
            int onLineState=b.getInt("state");
            // Events for other device ids, or events that arrive before setBean, are ignored.
            if(bean!=null && bean.getStrDeviceID().equals(strDID))
            {

                // States 2 and 0 are swallowed. Any other state reaches the view; for example,
                // state 1 for the bean's device calls getCameraStateCallBack with that id and 1.
                if(onLineState==2 || onLineState==0)
                {

                }else
                {
                    mView.getCameraStateCallBack(strDID,onLineState);
                }
            }
        }
    }

    public boolean deleteCamera(String did){
       // Returns whatever the helper reports for deleting the row with this device id.
       return helper.deleteCamera(did);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void dettach() {
        super.dettach();
        EventBus.getDefault().unregister(this);
    }
}
