/*
 * Reads and changes a camera's three user and password pairs through RTNativeCaller for a
 * UserSetView. getUserParams sends a request, and the reply arrives as an EventBus Bundle in
 * onMsgCallBack, which builds a UserInfoBean for the view. setUserParams sends new pairs and keeps
 * them. When the device then reports success, the third pair is written to the local database and
 * to the CameraBean. setBean must be called before either request method.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.P2PApp;
import com.rt.model.DataBaseHelper;
import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.UserInfoBean;
import com.rt.presenter.view.UserSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSetPresenter extends BasePresenter<UserSetView>{
    CameraBean bean;
    /**
     * The shared database helper is obtained once per presenter from the application object.
     */
    DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(P2PApp.getP2PApp());


    public UserSetPresenter(UserSetView mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    public void getUserParams(){
        if (bean == null){
            Log.e("test","bean== nlll");
        }else {
            setTimeOut();
            RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(),66);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle){
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null){
            Log.d("test","MainPreenter msgCallBack");
        }else if (callBackType.equals("call_back_type_param_user")){
            cancelTimeout();
            String user1 = bundle.getString("user1");
            String pwd1 = bundle.getString("pwd1");
            String user2 = bundle.getString("user2");
            String pwd2 = bundle.getString("pwd2");
            String user3 = bundle.getString("user3");
            String pwd3 = bundle.getString("pwd3");
            // This local bean shadows the CameraBean field only inside this branch, so the later
            // branches still use the field.
            UserInfoBean bean = new UserInfoBean(user1,pwd1,user2,pwd2,user3,pwd3);
            mView.getUserParamsCallBack(bean);
        }else if (callBackType.equals("call_back_set_user")){
            cancelTimeout();
            String did = bundle.getString("did");
            int status = bundle.getInt("status");
            boolean isSuccess = false;
            // A status of 0 counts as success, and any other value counts as failure.
            if (status ==0 ){
                isSuccess = true;
            }else {
                isSuccess = false;
            }

            if (isSuccess){

                // Relies on the infoBean stored by setUserParams. The third pair becomes the
                // camera's saved login both in the database and in memory, and the database's
                // refresh flag is set to true.
                dataBaseHelper.updateCameraUser(did,infoBean.getUser3(), infoBean.getPwd3());
                bean.setPwd(infoBean.getPwd3());
                dataBaseHelper.setFrushCameraState(true);
                Log.d("setPwd", "onMsgCallBack: " + bean.getStrDeviceID());
            }
            mView.setUserParamsCallBack(isSuccess);
        }else if (callBackType.contains("call_back_type_camera_state")){
            String did = bundle.getString("did");
            int state = bundle.getInt("state");
            if (bean.getStrDeviceID().equals(did)){
                if (bean.getOnLineState() != state){
                    bean.setOnLineState(state);
                    mView.cameraOffLineCallBack(state);
                }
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

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }

    /**
     * Holds the pairs last sent to the device, kept so that the set-user reply can store the third
     * pair.
     */
    UserInfoBean infoBean;
    public void setUserParams(UserInfoBean infoBean) {
        this.infoBean = infoBean;
        RTNativeCaller.RTUserSetting(bean.getStrDeviceID(),
                infoBean.getUser1(),infoBean.getPwd1(),
                infoBean.getUser2(),infoBean.getPwd2(),
                infoBean.getUser3(),infoBean.getPwd3());

    }

}
