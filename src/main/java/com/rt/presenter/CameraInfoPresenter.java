/*
 * Fetches and shows a camera's status. onStart asks the native layer for parameter set 13 of the
 * camera in bean; the reply comes back as an EventBus Bundle, which onMsgCallBack turns into a
 * CameraStatusBean for the view. setBean must be called before onStart, and dettach removes the
 * bus registration.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.CameraStatusBean;
import com.rt.presenter.view.CameraInfoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraInfoPresenter extends BasePresenter<CameraInfoView> {
    CameraBean bean;
    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }

    /**
     * Registering here means the presenter receives bus events from construction until dettach.
     */
    public CameraInfoPresenter(CameraInfoView mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        // Without a camera nothing is requested, so no status reply will come.
        if(bean==null){
            Log.e("test","bean== nlll");
        }else RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(), 13); // 13: 摄像机状态参数
    }

    @Override
    public void onStop() {

    }

    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        String callBackType = bundle.getString("CallBackType");
        // Replies that arrive while the presenter is stopped, or that come from another camera,
        // are ignored.
        if (callBackType != null && !isStop) {
            if (callBackType.equals("call_back_type_param_camera_status")
                    && bean != null && bean.getStrDeviceID().equals(bundle.getString("did"))) {
                String sysver = bundle.getString("sysver");
                String devname = bundle.getString("devname");
                String devid = bundle.getString("devid");
                int alarmstatus = bundle.getInt("alarmstatus");
                int sdcardstatus = bundle.getInt("sdcardstatus");
                int sdcardtotalsize = bundle.getInt("sdcardtotalsize");
                int sdcardremainsize = bundle.getInt("sdcardremainsize");
                // This local bean shadows the camera field for the rest of the block.
                CameraStatusBean bean = new CameraStatusBean(sysver, devname, devid, alarmstatus, sdcardstatus, sdcardtotalsize, sdcardremainsize);
                Log.d("test", bean.toString());
                mView.getCameraStateCallBack(bean);
            }
        }
    }

    @Override
    public void dettach() {
        super.dettach();
        EventBus.getDefault().unregister(this);
    }
}
