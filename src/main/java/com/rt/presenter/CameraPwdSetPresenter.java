/*
 * Writes an edited camera record to the local database and reports the outcome to the view, while
 * listening on the EventBus for online-state events about that camera. The constructor registers
 * with the bus and dettach unregisters, so dettach must run before the presenter is dropped.
 * updateCameraToDB stores the bean and sets isChangePwd. From then on, state events for that
 * device are recorded in the shared cameraState and isUpdateSucc fields. Before that point, such
 * events only copy the state into the bean.
 */
package com.rt.presenter;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.rt.P2PApp;
import com.rt.model.DataBaseHelper;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.view.CameraPwdSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraPwdSetPresenter extends BasePresenter<CameraPwdSetView> {


    CameraBean bean;
    /**
     * -1 means no state has been recorded yet. The field is filled from matching events, or set to
     * 2 by updateCameraToDB.
     */
    int cameraState = -1;
    boolean isUpdateSucc;

    /**
     * Stays false until updateCameraToDB runs. While it is false, matching state events only
     * update the bean's online state and then return.
     */
    boolean isChangePwd = false;

    DataBaseHelper dataBaseHelper;


    public CameraPwdSetPresenter(CameraPwdSetView mView) {
        super(mView);
        dataBaseHelper=DataBaseHelper.getInstance(P2PApp.getP2PApp());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {

    }

    /**
     * Looks the camera up by device id and returns the string in column index 4. It returns null
     * when there is no cursor or no row, and the cursor is closed in both cases.
     */
    public String getCameraPwdByDB(CameraBean bean) {
        String strPwd = null;
        Cursor cursor = dataBaseHelper.fetchCamera(bean.getStrDeviceID());
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                strPwd = cursor.getString(4);
            }
            cursor.close();
        }
        return strPwd;
    }

    /**
     * 事件回调
     *
     * @param b
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle b) {
        String type = b.getString("CallBackType");
        if (type == null) {
            Log.d("test", "MainPreenter msgCallBack");
        } else if (type.contains("call_back_type_camera_state")) {
            String strDID = b.getString("did");
            int onLineState = b.getInt("state");

            // Events that arrive before a bean is set are dropped, because there is no device id
            // to match against.
            if (bean == null) {
                Log.e("test", "-----bean == null-----");
                return;
            }

            if (!bean.getStrDeviceID().equals(strDID)) {
                Log.e("test", "-----aaaa-----");
                return;
            }
            if (!isChangePwd) {
                //更新为在线
                bean.setOnLineState(onLineState);
                Log.e("test", "-----!isChangePwd-----");
                return;
            }
            // State 2 sets success, state 0 leaves isUpdateSucc as it was, and any other value
            // clears it. For example, state 1 gives isUpdateSucc false and cameraState 1.
            if (onLineState == 2 || onLineState == 0) {
                if (onLineState == 2) {//2 为上线状态
                    isUpdateSucc = true;

                }
            } else {
                isUpdateSucc = false;
            }
            cameraState = onLineState;

            Log.e("test", "-----!cameraState-----");


        }
    }

    /**
     * 更新数据库中的摄像机信息
     *
     * @param b
     */
    public void updateCameraToDB(CameraBean b) {
        this.bean = b;
        isChangePwd = true;// 事件回调开始监听
        if (dataBaseHelper != null) {

            // The row is rewritten from the bean's fields. The view is then told of success with
            // state 2 straight away, without waiting for a state event.
            dataBaseHelper.updateCamera(bean.getStrDeviceID(), bean.getStrName(), bean.getStrDeviceID(), bean.getUser(), bean.getPwd(), bean.getStrWhere());
            isUpdateSucc = true;
            cameraState = 2;
            this.mView.addCameraStateCallback(isUpdateSucc, cameraState);
        }

    }

    /**
     * 等待返回网络状态
     */
    private void waitCameraStateResult() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (cameraState == -1) {
                    return;
                }
                if (cameraState == 0) {//正在连接
                    if (!isStop) {//继续等待
                        waitCameraStateResult();
                    }
                } else {

                    if (isUpdateSucc) {//更新成功表示以连接上服务器，需要先同步之后，再进入预览，以便同步到新的pwd
                        Log.d("test", "updateCamera=" + bean.toString());
                        dataBaseHelper.updateCamera(bean.getStrDeviceID(), bean.getStrName(), bean.getStrDeviceID(), bean.getUser(), bean.getPwd(), bean.getStrWhere());
                        try {
                            Thread.sleep(500);// 等待数据库先操作完成
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    mView.addCameraStateCallback(isUpdateSucc, cameraState);


                }

            }
        }, 3000);
    }

    public void updateFrushCameraState() {
        // Only sets the database helper's camera-state refresh flag. It does nothing else here.
        dataBaseHelper.setFrushCameraState(true);
    }

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void dettach() {
        super.dettach();
        // Balances the register call in the constructor. Without it, the bus would keep delivering
        // events to a detached presenter.
        EventBus.getDefault().unregister(this);
    }
}
