/*
 * Checks a camera's credentials by opening a P2P connection before storing it. addCameraToDB
 * records the bean, stops if eight cameras are stored, marks the bean as already added when its ID
 * is in the database, starts the connection and begins polling every 3 s. Connection states arrive
 * as EventBus Bundles on the main thread and are kept in cameraState and isAddSucc. Once a state
 * other than -1 or 0 arrives, the poll either updates or inserts the row (on success), stops the
 * connection and reports the result to the view.
 */
package com.rt.presenter;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.rt.P2PApp;
import com.rt.model.DataBaseHelper;
import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.view.AddCameraView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraAddPresenter extends BasePresenter<AddCameraView> {
    CameraBean bean;
    /**
     * Becomes true only when state 2 arrives for the current bean; any state other than 0 or 2
     * sets it back to false.
     */
    boolean isAddSucc = false;
    /**
     * -1 means no state has arrived yet for the current attempt.
     */
    int cameraState = -1;
    DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(P2PApp.getP2PApp());

    public CameraAddPresenter(AddCameraView mView) {
        super(mView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        // Clears the stop flag so that a poll can schedule itself again.
        isStop = false;
    }

    @Override
    public void onStop() {
        isStop = true;
        try {
            // Only state 0 is closed here, since it is the state the poll keeps waiting on; the
            // poll closes the connection for every other reported state.
            if (bean != null && cameraState == 0) {
                RTNativeCaller.RTStopPPPP(bean.getStrDeviceID());
                Log.e("test", "--A--onStop---RTStopPPPP------");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("test", "------------addCameraPresenter---onStop-----------");
    }

    @Override
    public void dettach() {
        super.dettach();
        // Drops the pending 3 s poll too, so it cannot call back into the closed screen.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null) {
            Log.d("test", "MainPreenter msgCallBack");
        } else if (callBackType.contains("call_back_type_camera_state")) {
            String did = bundle.getString("did");
            int state = bundle.getInt("state");
            if (bean != null) {
                if (!bean.getStrDeviceID().equals(did)) {
                    Log.e("test", "-----aaaa-----");
                    return;
                }
                if (state == 2 || state == 0) {
                    if (state == 2) {
                        isAddSucc = true;
                    }
                } else {
                    isAddSucc = false;
                }
                cameraState = state;
            }

        }
    }

    /**
     * With eight cameras stored, the view is told and no connection is made. An existing row only
     * marks b as added, so the poll later updates that row instead of inserting a new one.
     */
    public void addCameraToDB(CameraBean b) {
        bean = b;
        Cursor cursor = dataBaseHelper.fetchAllCameras();
        if (null != cursor) {
            if (cursor.getCount() >= 8) {
                mView.addCameraIsFullCallBack(true);
                cursor.close();
                return;
            }
            cursor.close();
        }
        cursor = dataBaseHelper.fetchCamera(b.getStrDeviceID());
        if (null != cursor) {
            if (cursor.getCount() >= 1) {
                b.setHavedAdd(true);
            }
            cursor.close();
        }
        // Reset before connecting, so a state left over from an earlier attempt is not read as
        // this one's result.
        cameraState = -1;
        RTNativeCaller.RTStartPPPP(b.getStrDeviceID(), b.getUser(), b.getPwd());
        waitCameraStateResult();
    }

    /**
     * Re-posts itself every 3 s while the state is -1 or 0 and not stopped.
     */
    private void waitCameraStateResult() {
        // Example: if state 0 is present at the first check and 2 at the second, polling ends
        // after about 6 s with a stored row and a call to addCameraStateCallback(true, 2).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cameraState != -1) {
                    if (cameraState == 0) {
                        if (!isStop)
                            waitCameraStateResult();
                    } else {
                        if (isAddSucc) {
                            if (bean.getHavedAdd()) {
                                Log.d("test", "updateCamera=" + bean.toString());
                                RTNativeCaller.RTStopPPPP(bean.getStrDeviceID());
                                dataBaseHelper.updateCamera(bean.getStrDeviceID(),
                                        bean.getStrName(),
                                        bean.getStrDeviceID(),
                                        bean.getUser(),
                                        bean.getPwd(),
                                        bean.getStrWhere());
                            } else {
                                RTNativeCaller.RTStopPPPP(bean.getStrDeviceID());
                                Log.d("test", "createCamera=" + bean.toString());
                                dataBaseHelper.createCamera(bean.getStrName(),
                                        bean.getStrDeviceID(),
                                        bean.getUser(), bean.getPwd(),
                                        bean.getStrWhere(),
                                        bean.getStrMac(),
                                        bean.getStrIpAddr());
                                // The half-second sleep runs on the handler's thread and blocks it
                                // right after the insert.
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            RTNativeCaller.RTStopPPPP(bean.getStrDeviceID());
                        }
                        mView.addCameraStateCallback(isAddSucc, cameraState);
                        // Clearing bean makes later state Bundles be ignored until the next
                        // addCameraToDB.
                        bean = null;
                    }
                } else if (!isStop) {
                    waitCameraStateResult();
                }
            }
        }, 3000);
    }
}
