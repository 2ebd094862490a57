package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.AlermExBean;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.view.CameraSecurityView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the motion and sensor alarm screens: reads a camera's extended alarm parameters
 * (call_back_type_param_alert_ex) and sets them (result call_back_set_alarm_ex, Notify 86).
 */
public class CameraSecurityPresenter extends BasePresenter<CameraSecurityView> {

    CameraBean bean;
    /**
     * Not part of AlermExBean: the last value the camera reported is sent back unchanged.
     */
    int mdAlarmType;

    public CameraSecurityPresenter(CameraSecurityView mView) {
        super(mView);
        // Registered for the presenter's whole life. Only dettach unregisters it, so a presenter
        // that is never detached keeps getting every Bundle posted on the default bus.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取扩展报警参数. 85 is the parameter group of the extended alarm settings; the get/set pairs
     * step the same way for the extended record parameters (get 87, set result 88), and the
     * extended alarm set result is 86.
     */
    public void getAlarmParamsEx() {
        // Without a camera nothing is sent and no timeout starts, so the view never hears back.
        if (bean == null) {
            Log.e("test", "bean== nlll");
            return;
        }
        // The timeout starts before the request. Only the two reply types below cancel it.
        setTimeOut();
        RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 85);
    }

    /**
     * 设置扩展报警参数. The values go in the order of CallBack_AlarmParamsEX, as every setter of
     * the app passes them.
     */
    public void setAlermParamsEx(AlermExBean b) {
        if (bean == null) {
            Log.e("test", "bean== nlll");
            return;
        }
        setTimeOut();
        Log.d("test", "setAlermParamsEx=" + b.toString());
        // mdAlarmType stays 0 until a get reply has arrived, so a set made before any get sends 0.
        RTNativeCaller.RTAlarmEXSetting(bean.getStrDeviceID(), mdAlarmType,
                b.getMdSensitive(), b.getMdInterval(), b.getMdEmailSnap(), b.getMdFtpSnap(), b.getMdFtpRec(),
                b.getIoEnable(), b.getIoInterval(), b.getIoEmailSnap(), b.getIoFtpSnap(), b.getIoFtpRec());
    }

    /**
     * Runs on the main thread, so the view callbacks below may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle b) {
        String type = b.getString("CallBackType");
        // Every Bundle on the bus comes here. One without a type is only logged, and any other
        // type is ignored.
        if (type == null) {
            Log.d("test", "MainPreenter msgCallBack");
        } else if (type.equals("call_back_type_param_alert_ex")) {
            cancelTimeout();
            mdAlarmType = b.getInt("mdAlarmType");
            AlermExBean alermExBean = new AlermExBean(b.getInt("mdSensitive"), b.getInt("mdInterval"),
                    b.getInt("mdEmailSnap"), b.getInt("mdFtpSnap"), b.getInt("mdFtpRec"),
                    b.getInt("ioEnable"), b.getInt("ioInterval"),
                    b.getInt("ioEmailSnap"), b.getInt("ioFtpSnap"), b.getInt("ioFtpRec"));
            mView.getAlarmParamsExCallBack(alermExBean);
        } else if (type.equals("call_back_set_alarm_ex")) {
            cancelTimeout();
            int status = b.getInt("status");//状态码，为0 代表成功，其他代表失败
            mView.setAlarmParamsExCallBack(status == 0);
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
}
