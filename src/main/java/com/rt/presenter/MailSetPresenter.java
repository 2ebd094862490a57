/*
 * Reads and writes a camera's mail-notification settings through native calls, with the replies
 * arriving as EventBus Bundles. setBean must supply the camera before getMailParams or
 * setEmailParams is used. getMailParams starts a timeout and then requests parameter group 69.
 * Replies are dispatched on the "CallBackType" string: a parameter or set reply cancels the
 * timeout and passes a MailBean or a success flag to the view. Camera state updates reach the view
 * only when the state changes.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.MailBean;
import com.rt.presenter.view.MailSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MailSetPresenter extends BasePresenter<MailSetView> {

    CameraBean bean;

    public MailSetPresenter(MailSetView mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    /**
     * Without a camera bean it only logs and returns, so no timeout is started.
     */
    public void getMailParams() {
        if (bean == null) {
            Log.e("test", "bean== nlll");
            return;
        }
        setTimeOut();
        // 69: 邮件参数
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 69);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null) {
            Log.d("test", "MainPreenter msgCallBack");
        } else if (callBackType.equals("call_back_type_param_email")) {
            cancelTimeout();
            String svr = bundle.getString("svr");
            String user = bundle.getString("user");
            String sender = bundle.getString("sender");
            String receiver1 = bundle.getString("receiver1");
            String receiver2 = bundle.getString("receiver2");
            String receiver3 = bundle.getString("receiver3");
            String receiver4 = bundle.getString("receiver4");
            String pwd = bundle.getString("pwd");
            int port = bundle.getInt("port");
            int ssl = bundle.getInt("ssl");
            MailBean bean = new MailBean(svr, user, port, pwd, ssl, sender, receiver1, receiver2, receiver3, receiver4);
            Log.d("test", bean.toString());
            mView.getMailParamsCallBack(bean);
        } else if (callBackType.equals("call_back_set_mail")) {
            cancelTimeout();
            int status = bundle.getInt("status");
            // A status of 0 counts as success; any other value is reported as failure.
            boolean result = (status == 0);
            mView.setMailParamsCallBack(result);
        } else if (callBackType.contains("call_back_type_camera_state")) {
            String did = bundle.getString("did");
            int state = bundle.getInt("state");
            if (bean.getStrDeviceID().equals(did)) {
                if (bean.getOnLineState() != state) {
                    bean.setOnLineState(state);
                    mView.cameraOffLineCallBack(state);
                }
            }
        }
    }

    public void setEmailParams(MailBean mailBean) {
        // When mail is unchecked, user and password are cleared on the caller's bean before
        // sending, so they go to the device as empty strings.
        if (!mailBean.isChecked()) {
            mailBean.setUser("");
            mailBean.setPwd("");
        }
        RTNativeCaller.RTMailSetting(bean.getStrDeviceID(), mailBean.getSvr(), mailBean.getPort(), mailBean.getUser(), mailBean.getPwd(),
                mailBean.getSsl(), mailBean.getSender(), mailBean.getReceiver1(), mailBean.getReceiver2(), mailBean.getReceiver3(), mailBean.getReceiver4());
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }

    public CameraBean getBean() {
        return bean;
    }
}
