/*
 * Reads and writes a camera's FTP upload settings through the native layer and passes the results
 * to the view. getFtpParams starts the timeout and sends request 68; the call_back_type_param_ftp
 * event cancels it and delivers an FtpBean. setFtpParams sends new settings, and the
 * call_back_set_ftp event reports success or failure. State events report only changes in the
 * bean's online state.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.FtpBean;
import com.rt.presenter.view.FtpSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FtpSetPresenter extends BasePresenter<FtpSetView> {


    CameraBean bean;


    public FtpSetPresenter(FtpSetView mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {

    }

    /**
     * Returns early without a bean, so no request is sent and no timeout is started.
     */
    public void getFtpParams(){
        if(bean==null){
            Log.e("test", "bean== nlll");
            return;
        }
        setTimeOut();
        Log.d("test", "getFtpParams="+bean.toString());
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(),68);
    }



    public void setFtpParams(FtpBean ftpBean){
        // Needs setBean first, because the device id comes from the bean. The result arrives later
        // as a call_back_set_ftp event.
        RTNativeCaller.RTFtpSetting(bean.getStrDeviceID(),ftpBean.getSvr_ftp(),
                ftpBean.getUser(),ftpBean.getPwd(),ftpBean.getDir(),
                ftpBean.getPort(),ftpBean.getMode(),ftpBean.getUpload_interval());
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
        }else if(type.equals("call_back_type_param_ftp")) {
            cancelTimeout();
            String svr_ftp= b.getString("svr_ftp");
            String user= b.getString("user");
            String pwd= b.getString("pwd");
            String dir= b.getString("dir");
            int mode= b.getInt("mode");
            int port= b.getInt("port");
            int upload_interval= b.getInt("upload_interval");
            FtpBean ftpBean  = new FtpBean(svr_ftp,user,pwd,port,mode,upload_interval,dir);
            // The constructor already received all seven values. These setters write the same
            // values again.
            ftpBean.setSvr_ftp(svr_ftp);
            ftpBean.setUpload_interval(upload_interval);
            ftpBean.setUser(user);
            ftpBean.setPwd(pwd);
            ftpBean.setPort(port);
            ftpBean.setDir(dir);
            ftpBean.setMode(mode);
            Log.d("test", "ftpBean="+ftpBean.toString());
            mView.getFtpParamsCallback(ftpBean);
        }else if(type.equals("call_back_set_ftp")) {
            cancelTimeout();
            //FTP  Svr_ftp 设置测试， 成功失败返回
            int status= b.getInt("status");//状态码，为0 代表成功，其他代表失败
            // Status 0 becomes true for the view; any other code becomes false.
            mView.setFtpParamsCallBack(status==0);
        }else if(type.contains("call_back_type_camera_state")){
            String strDID = b.getString("did");
            int onLineState= b.getInt("state");
            // Only a change is reported, because the bean stores each new state. For example, if
            // the bean holds 2 and an event brings 1, the view is told 1; a second event with 1 is
            // then ignored.
            if (bean != null && bean.getStrDeviceID().equals(strDID) && bean.getOnLineState()!=onLineState)
            {
                bean.setOnLineState(onLineState);
                mView.cameraOffLineCallBack(onLineState);
            }
        }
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
