/*
 * Presents the camera list screen: it loads saved cameras from the database into the shared beans
 * list, hands the list to the view, and drives each camera's native peer connection and login
 * through RTNativeCaller. Native results arrive as EventBus bundles on the main thread in
 * onMsgCallBack, which updates bean states, starts login timeouts, syncs the camera's time and
 * forwards changes to the view. queryData, the camera-state branch and the delete branch lock on
 * the presenter, and connection work runs on a background thread over a snapshot of beans.
 * Lifecycle calls bracket this: onStart refreshes when the database flags it, onStop shuts down
 * preview and search, onDestroy stops every connection, and dettach closes the database and
 * unregisters.
 */
package com.rt.presenter;

import android.app.Activity;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;

import com.rt.P2PApp;
import com.rt.model.DataBaseHelper;
import com.rt.model.RTNativeCallBack;
import com.rt.model.RTNativeCaller;
import com.rt.model.RTVideoLive;
import com.rt.other.bean.ApabilityBean;
import com.rt.other.bean.CameraBean;
import com.rt.other.utils.SystemUtils;
import com.rt.other.utils.Utils;
import com.rt.presenter.view.MainView;
import com.rt.ui.activity.MainActivity;
import com.rtp2p.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * Set by onStop and cleared by onStart; while it is set, search results are dropped and a
     * second onStop skips the shutdown.
     */
    boolean isOnStop = false;
    /**
     * True once onPreView has started the shared RTVideoLive player; it limits init and startPlay
     * to one call per preview session and tells onStop whether to stop the player.
     */
    boolean isPreView = false;
    private String TAG = "MainPresenter";
    private Surface mSurface;
    /**
     * audioFormat, videoFormat and liveType are passed unchanged to RTVideoLive.addIPcam for every
     * previewed camera.
     */
    int audioFormat = 0;
    int videoFormat = 0;
    int liveType = 1;
    /**
     * Guards startSearch and stopSearch so the native search is started or stopped only once per
     * toggle.
     */
    private boolean mIsSearchCamera = false;
    DataBaseHelper dataBaseHelper;
    /**
     * Cameras shown on screen, sorted after each queryData. The list is read and changed from both
     * the main thread and worker threads; queryData, the state callback and the delete callback
     * lock on the presenter.
     */
    ArrayList<CameraBean> beans;

    public MainPresenter(MainView mView) {
        super(mView);
        // Registered here so onMsgCallBack receives native bundles from the moment the presenter
        // exists; dettach unregisters.
        EventBus.getDefault().register(this);
        dataBaseHelper = DataBaseHelper.getInstance(P2PApp.getP2PApp());
        beans = new ArrayList<>(10);

        // The view's context is cast to Activity, so the view must be backed by an Activity or the
        // constructor throws ClassCastException.
        SystemUtils.verifyStoragePermissions((Activity) mView.getMyContext());
    }

    /**
     * Merges the camera table into beans and starts connections. Returns true when beans is
     * non-empty after the merge and the worker thread was started, and false on a null cursor or
     * an empty list. Synchronized so the merge does not interleave with the state and delete
     * callbacks.
     */
    private synchronized boolean queryData() {
        Cursor cursor = dataBaseHelper.fetchAllCameras();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Columns are read by position, so positions 0 to 7 must match the column
                    // order of the cursor fetchAllCameras returns.
                    int id = cursor.getInt(0);
                    String name = cursor.getString(1);
                    String did = cursor.getString(2);
                    String user = cursor.getString(3);
                    String pwd = cursor.getString(4);
                    String where = cursor.getString(5);
                    String mac = cursor.getString(6);
                    String ip = cursor.getString(7);

                    Log.d("test", "id=" + id + ", name=" + name);

                    CameraBean been = new CameraBean();
                    been.setId(id);
                    been.setStrName(name);
                    been.setStrDeviceID(did);
                    been.setUser(user);
                    been.setPwd(pwd);
                    // Every row read from the table counts as already added and starts out not
                    // previewing.
                    been.setHavedAdd(true);
                    been.setStrWhere(where);
                    been.setPreViewing(false);
                    been.setStrMac(mac);
                    been.setStrIpAddr(ip);

                    // Cameras are matched by device ID. An existing bean keeps its connection
                    // state and takes the new location, password and user only when its toString
                    // differs from the freshly read row.
                    boolean isContains = false;
                    CameraBean tempBean = null;
                    for (int i = 0; i < beans.size(); i++) {
                        tempBean = beans.get(i);
                        if (tempBean.getStrDeviceID().equals(been.getStrDeviceID())) {
                            isContains = true;
                            if (!tempBean.toString().equals(been.toString())) {
                                tempBean.setStrWhere(been.getStrWhere());
                                tempBean.setPwd(been.getPwd());
                                tempBean.setUser(been.getUser());
                            }

                            break;
                        }
                    }
                    if (!isContains) {
                        //新设备，设置查询数据里面的未读数量后加入列表
                        Cursor tempCursor = dataBaseHelper.queryAlarmLogNotRead(been.getStrDeviceID());
                        if (tempCursor != null) {
                            Log.d("test", "tempCursor.getCount A= " + tempCursor.getCount());
                            been.setNotReadAlarmCount(tempCursor.getCount());
                            tempCursor.close();
                        }
                        beans.add(been);
                    } else {
                        // For a known camera the unread alarm count is refreshed from the alarm
                        // log on every merge, so counts stay current without replacing the bean.
                        if (tempBean != null) {
                            Cursor tempCursor = dataBaseHelper.queryAlarmLogNotRead(tempBean.getStrDeviceID());
                            if (tempCursor != null) {
                                Log.d("test", "tempCursor.getCount B= " + tempCursor.getCount());
                                tempBean.setNotReadAlarmCount(tempCursor.getCount());
                                tempCursor.close();
                            }
                        }
                    }
                }
            } else {
                // An empty camera table stops every connection and empties the list; a non-empty
                // table never removes beans here.
                for (CameraBean bean : beans) {
                    RTNativeCaller.RTStopPPPP(bean.getStrDeviceID());
                }
                beans.clear();
                Log.d("test", "cursor.getCount() <= 0");
            }
            cursor.close();
            // Sorting before the callback means the view always receives the list in CameraBean's
            // natural order.
            Collections.sort(beans);
            mView.getDataListCallBack(beans);
            Log.d("queryData", "=====================================并发刷新设备==================================================\n");
            if (beans.size() > 0) {
                // Native connect and login calls run off the calling thread. This thread reads the
                // same beans list that main-thread callbacks may change, so it works on a copy taken
                // under the presenter's lock, which queryData and the delete callback hold too.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Cameras that need a fresh connection are collected first and started
                        // only after the whole snapshot has been checked.
                        ArrayList<CameraBean> startBeans = new ArrayList<>(10);
                        ArrayList<CameraBean> refreshBeans;
                        synchronized (MainPresenter.this) {
                            refreshBeans = new ArrayList<>(beans);
                        }
                        for (int i = 0; i < refreshBeans.size(); i++) {
                            CameraBean tempBean = refreshBeans.get(i);
                            Log.d("test", "-----getCameraState---getOnLineState = " + tempBean.getOnLineState());
                            // State 2, or state 10 with no password change, needs only a login on
                            // the existing link; any other state is checked with RTCheckIsLogin.
                            if (tempBean.getOnLineState() == 2 ||
                                    (tempBean.getOnLineState() == 10 && !tempBean.getPwdChange())) {
                                Log.d("Permissions", "RTLoginPPPP 1111111111111111111");
                                //此时说明已经连接成功 只需要登陆就可以了
                                RTNativeCaller.RTLoginPPPP(tempBean.getStrDeviceID());
                            } else {
                                // A result of 0 queues the camera for a plain start. Any other
                                // result tears the link down first (stream, break, stop) and then
                                // queues the camera.
                                int login = RTNativeCaller.RTCheckIsLogin(tempBean.getStrDeviceID());
                                if (login == 0) {
                                    startBeans.add(tempBean);
                                } else {
                                    Log.d("Permissions", "RTStopPPPP 222222222222222222222");
                                    // When the password changed, the view is told state 0 before
                                    // the teardown; this view call runs on the worker thread, not
                                    // the main thread.
                                    if (tempBean.getPwdChange()) {
                                        mView.getCameraStateCallBack(tempBean.getStrDeviceID(), 0);
                                    }
                                    RTNativeCaller.RTStopLivestream(tempBean.getStrDeviceID());
                                    RTNativeCaller.RTBreakPPPP(tempBean.getStrDeviceID());
                                    RTNativeCaller.RTStopPPPP(tempBean.getStrDeviceID());
                                    startBeans.add(tempBean);
                                }
                            }
                        }
                        for (int i = 0; i < startBeans.size(); i++) {
                            // getCameraState resets each bean to state 0 and starts its peer
                            // connection with the stored user and password.
                            getCameraState(startBeans.get(i));
                        }
                    }
                }).start();
                return true;
            } else {
                return false;
            }
        } else {
            Log.d("test", "cursor = null");
            return false;
        }
    }

    /**
     * Sends the coordinates to the camera through RTSetGEOG only when the phone is on a matching
     * access point; lon is passed before lat.
     */
    public void setWeatherRefresh(String did, int lat, int lon)
    {

        // The SSID is matched after its opening quote against the HCAM and RT- prefixes; a phone
        // without Wi-Fi info, or on a shorter name, matches neither.
        String ssid = String.valueOf(MainActivity.wifiInfos == null ? null : MainActivity.wifiInfos.getSSID());
        Log.d("wifiInfos",   "ssid="+ssid);
        // The two prefixes differ, so at most one RTSetGEOG call is made per refresh.
        if(ssid.startsWith("HCAM", 1)) {   //SSID编号=HCAM
            int geog = RTNativeCaller.RTSetGEOG(did, lon, lat, 1);
            Log.d("onClick", "下拉刷新。在AP模式下发送GPS获取到的经纬度lat=" + lat + "，lon：" + lon + ", id=" + did + ", RTSetGEOG = " + geog);
        }

        if(ssid.startsWith("RT-", 1)) {   //SSID 编号 = RT-
            RTNativeCaller.RTSetGEOG(did, lon, lat, 1);
            Log.d("onClick", "下拉刷新。在AP模式下发送GPS获取到的经纬度lat=" + lat + "，lon：" + lon + ", id="+did);
        }
    }

    //P2P
    public void onPreView(CameraBean bean) {
        Log.d("test", "----onPreView---");
        // The first preview of a session initialises and starts the shared player. Later previews
        // only add their camera to it until onStop clears isPreView.
        if (!isPreView) {
            isPreView = true;
            RTVideoLive.init();
            RTVideoLive.startPlay();
        }
        // Marks the bean as previewing so onStop can clear the flag when the player is shut down.
        bean.setPreViewing(true);
        RTVideoLive.addIPcam(bean.getStrDeviceID(), liveType, videoFormat, audioFormat, 0);
    }

    @Override
    public void onStart() {
        isOnStop = false;

        // Reloads only when the database helper's flag is set, then clears the flag so later
        // onStart calls skip the reload until it is set again.
        if (dataBaseHelper.getFrushCameraState()) {
            queryData();
            dataBaseHelper.setFrushCameraState(false);
            Log.d(TAG, "onStart: queryData");
        }
    }

    /**
     * Forces a reload regardless of the database flag and returns queryData's result.
     */
    public boolean frushCameraState() {
        return queryData();
    }

    public void getCameraState(CameraBean bean) {
        // Resetting to 0 first makes getStatesIsEnd report false until a state callback arrives
        // for this camera.
        bean.setOnLineState(0);
        Log.d("Permissions", "333333333333333333333, ID: " + bean.getStrDeviceID());
            Log.d("RTStartPPPP", "ID: " + bean.getStrDeviceID());
        Log.i(TAG, "getCameraState: bean" + bean.toString());
        RTNativeCaller.RTStartPPPP(bean.getStrDeviceID(), bean.getUser(), bean.getPwd());

        // Adds 180 to the degrees and scales to millionths so the value is a positive int:
        // latitude 30.5 gives (30.5 + 180) × 1e6 = 210500000, and longitude 180 gives 360000000,
        // both below Integer.MAX_VALUE.
        int lat = (int) ((MainActivity.latitude + 180) * 1e6);
        int lon = (int) ((MainActivity.longitude + 180) * 1e6);
        setWeatherRefresh(bean.getStrDeviceID(), lat, lon);
        Log.d("onClick", "一刷新就发送经纬度: lat = " + lat + ", lon = " + lon + ", latitude = " + MainActivity.latitude + ", longitude = " + MainActivity.longitude);
    }

    public void  getSingleRefreshCameraState(CameraBean bean) {
        Log.d(TAG, "getSingleRefreshCameraState: ");
        // Tears the link down in the order stream, break, stop before reconnecting, the same order
        // the queryData worker uses.
        RTNativeCaller.RTStopLivestream(bean.getStrDeviceID());
        RTNativeCaller.RTBreakPPPP(bean.getStrDeviceID());
        RTNativeCaller.RTStopPPPP(bean.getStrDeviceID());
        getCameraState(bean);
    }

    //P2P
    public void startSearch() {
        if (!mIsSearchCamera) {
            mIsSearchCamera = true;
            RTNativeCaller.RTStartSearch();
        }
    }

    //P2P
    public void stopSearch() {
        if (mIsSearchCamera) {
            mIsSearchCamera = false;
            RTNativeCaller.RTStopSearch();
        }
    }

    /**
     * EventBus delivers every posted Bundle here on the main thread. The CallBackType string
     * selects the branch, and a bundle without it is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null) {
            Log.d("test", "MainPreenter msgCallBack");
            return;
        }
        // The state branch matches with contains while the others need an exact match. It locks
        // the presenter so it cannot interleave with queryData's merge.
        if (callBackType.contains("call_back_type_camera_state")) {
            synchronized (this) {
                int type = bundle.getInt("type");
                String did = bundle.getString("did");
                int state = bundle.getInt("state");
                Log.d("rtDid", "type = " + type + ", id = " + did + ", state: " + state);
                for (int i = 0; i < beans.size(); i++) {
                    CameraBean bean = beans.get(i);
                    if (bean.getStrDeviceID().equals(did)) {
                        // Only the first bean with this device ID is updated; the break below ends
                        // the search.
                        bean.setOnLineState(state);
                        mView.getCameraStateCallBack(did, state);
                        if (state == 2) {
                            RTNativeCaller.RTLoginPPPP(did);
                            // 等待登录结果，超时后断开并上报网络错误状态
                            class checkLoginPPPPThread extends Thread {
                                int timeout_ms = 0;
                                CameraBean bean = null;

                                checkLoginPPPPThread(CameraBean bean, int timeout_ms) {
                                    this.timeout_ms = timeout_ms;
                                    this.bean = bean;
                                }

                                @Override
                                public void run() {
                                    super.run();
                                    int sleep_time = 100;

                                    // Polls every 100 ms for timeout_ms / 100 rounds, so 5000 ms
                                    // gives 50 polls. Any state other than 2 ends the wait with no
                                    // action. If the state is still 2 after the last poll, the
                                    // stream and connection are stopped.
                                    for (int i = 0; i < timeout_ms / sleep_time; i++) {
                                        try {
                                            Thread.sleep(sleep_time);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        if (bean.getOnLineState() != 2) {
                                            Log.d(TAG, "UID:" + bean.getStrDeviceID() + " check login ok!!!");
                                            return;
                                        }
                                    }
                                    Log.d(TAG, "UID:" + bean.getStrDeviceID() + " check login error!!!");
                                    RTNativeCaller.RTStopLivestream(bean.getStrDeviceID());
                                    RTNativeCaller.RTStopPPPP(bean.getStrDeviceID());
                                    // The timeout is reported by posting a state bundle with state
                                    // 3. It comes back through this same method on the main
                                    // thread, which updates the bean and notifies the view.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CallBackType", "call_back_type_camera_state");
                                    bundle.putInt("type", 0);
                                    bundle.putString("did", bean.getStrDeviceID());
                                    bundle.putInt("state", 3);
                                    EventBus.getDefault().post(bundle);
                                }
                            }
                            // One watcher thread is started for each state-2 callback.
                            new checkLoginPPPPThread(bean, 5000).start();
                        } else if (state == 10) {
                            // State 10 pushes the phone's current local date, time and sync time
                            // zone to the camera.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            int mYear = calendar.get(Calendar.YEAR);
                            // Calendar.MONTH is zero-based, so January reads 0 and is sent as 1.
                            int mMonth = calendar.get(Calendar.MONTH) + 1;
                            int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                            int mHour = calendar.get(Calendar.HOUR_OF_DAY);
                            int mMinute = calendar.get(Calendar.MINUTE);
                            int mSecond = calendar.get(Calendar.SECOND);
                            String snycTimeZone = Utils.getSyncTimeZone();
                            Log.d("test", "snycTimeZone = " + snycTimeZone);
                            RTNativeCaller.RTSynchMobileTime(bean.getStrDeviceID(), mYear, mMonth, mDay, mHour, mMinute, mSecond, snycTimeZone);
                        }
                        break;
                    }
                }
                // The state is used as an index into the strDeviceState string array for this log
                // line only.
                TypedArray ta = mView.getMyContext().getResources().obtainTypedArray(R.array.strDeviceState);
                Log.d("test", "A  camert state callback did =" + did + " state=" + state + "[" + ta.getString(state) + "]");
            }
        } else if (callBackType.equals("start_showlive")) {
            // Load-end is reported only while this presenter has a preview running.
            if (isPreView) {
                String did = bundle.getString("did");
                mView.loadVideoEnd(did, true);
            }

        } else if (callBackType.equals("call_back_delete_camera")) {     //删除摄像头
            Log.d("test", "delete camera");
            String did = bundle.getString("did");
            synchronized (this) {
                // The remove inside the for-each is followed at once by break, so the iterator is
                // never advanced after the list changes; advancing it would throw
                // ConcurrentModificationException.
                for (CameraBean bean : beans) {
                    if (bean.getStrDeviceID().equals(did)) {
                        // The live stream is stopped only for a camera in state 2, while the
                        // connection is stopped in every case.
                        if (bean.getOnLineState() == 2) {
                            RTNativeCaller.RTStopLivestream(did);
                        }
                        RTNativeCaller.RTStopPPPP(did);
                        beans.remove(bean);
                        break;
                    }
                }
            }
            // The view receives the list even when no bean matched the device ID.
            mView.getDataListCallBack(beans);
        } else if (callBackType.equals("call_back_type_video_alert")) {  //推送视频报警消息
            String did = bundle.getString("did");
            String picName = bundle.getString("picName");
            Log.d("test", "did=" + did + " AAA content=" + picName);

            if (dataBaseHelper != null) {
                // Re-counts unread alarm rows for the camera and passes the count to the view;
                // nothing is sent if the helper or the cursor is null.
                Cursor cursor = dataBaseHelper.queryAlarmLogNotRead(did);
                if (cursor != null) {
                    mView.alarmLogCallBack(did, cursor.getCount());
                    cursor.close();
                }
            }


        } else if (callBackType.equals("call_back_type_param_apability")) {  //获取信息
            String did = bundle.getString("did");
            String apabilityJson = bundle.getString("apability");
            Log.d("test", "apabilityJson=" + apabilityJson);
            CameraBean tempBean = null;
            // If no bean has this device ID, the view receives null.
            for (CameraBean bean : beans) {
                if (bean.getStrDeviceID().equals(did)) {
                    bean.setApabilityBean(new ApabilityBean(apabilityJson));
                    tempBean = bean;
                    break;
                }
            }
            mView.getApalityCallBack(tempBean);
        } else if (callBackType.equals("call_back_type_camera_search")) {   //搜索到单个局域网摄像头
            // Search results are dropped after onStop, and a device already in beans is also
            // skipped.
            if (!isOnStop) {
                String strMac = bundle.getString("mac");
                String strName = bundle.getString("devName");
                String strDeviceID = bundle.getString("devDid");
                String strIpAddr = bundle.getString("ipAddr");

                boolean isHaved = false;
                for (CameraBean bean : beans) {
                    if (bean.getStrDeviceID().equals(strDeviceID)) {
                        isHaved = true;
                        break;
                    }
                }
                if (!isHaved) {
                    Log.d("zsr", "openSearchCameraDialog: strDeviceID =  " + strDeviceID);
                    // Only IDs beginning with PPRT are offered to the view. An ID shorter than
                    // four characters makes substring throw.
                    String deviceID = strDeviceID.substring(0, 4);
                    Log.d("zsr", "openSearchCameraDialog: deviceID = " + deviceID);

                    if (deviceID.equals("PPRT")) {
                        CameraBean b = new CameraBean(strMac, strName, strDeviceID, strIpAddr);
                        mView.searchCameraCallBack(b);
                    }
                }
            }
        } else if (callBackType.equals("camera_start_live_stream_faile")) {
            String did = bundle.getString("did");

            if (beans != null) {
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getStrDeviceID().equals(did)) {
                        // Marks the matching camera with state 6 and notifies the view; only the
                        // first match is changed.
                        beans.get(i).setOnLineState(6);
                        mView.getCameraStateCallBack(did, 6);
                        break;
                    }
                }
            }
        }
    }

    //db
    public boolean addCameraToDB(CameraBean b) {
        // Refuses the add when the table already holds 8 or more cameras and tells the view the
        // list is full.
        Cursor cursor = dataBaseHelper.fetchAllCameras();
        if (cursor != null) {
            if (cursor.getCount() >= 8) {//达到8个时返回
                mView.addCameraIsFullCallBack(true);
                cursor.close();
                return false;
            }
            cursor.close();
        }

        // A device ID already in the table marks the bean as added and returns false without
        // writing. A null cursor from fetchCamera falls through to inserting the row.
        cursor = dataBaseHelper.fetchCamera(b.getStrDeviceID());
        if (cursor != null) {
            if (cursor.getCount() >= 1) {
                b.setHavedAdd(true);
                cursor.close();
                Log.d("test", "is haved add " + b.toString());
                return false;
            } else {
                cursor.close();
                // Only the database row is created. The bean is not put into beans here, so the
                // next queryData picks it up.
                dataBaseHelper.createCamera(b.getStrName(),
                        b.getStrDeviceID(), b.getUser(), b.getPwd(),
                        b.getStrWhere(), b.getStrMac(), b.getStrIpAddr());

                Log.d("test", "haved success " + b.toString());
                return true;
            }
        } else {
            dataBaseHelper.createCamera(b.getStrName(),
                    b.getStrDeviceID(), b.getUser(), b.getPwd(),
                    b.getStrWhere(), b.getStrMac(), b.getStrIpAddr());

            Log.d("test", "haved success " + b.toString());
            return true;
        }
    }

    @Override
    public void onStop() {
        // The player and search are shut down only on the first stop. Repeated stops only log.
        // The shared player is stopped only if this screen started it: the live view starts it
        // before this screen stops.
        if (!isOnStop) {
            if (isPreView) {
                isPreView = false;
                RTVideoLive.stopPlay();
                RTVideoLive.exit();
                // Every bean's preview flag is cleared because the shared player has been stopped
                // for all of them.
                for (CameraBean bean : beans) {
                    if (bean.getPreViewing()) {
                        bean.setPreViewing(false);
                    }
                }
            }
            stopSearch();

        }
        Log.d("test", "---onStop---");
        isOnStop = true;
    }

    public void onDestroy() {
        // Stops every camera's connection and resets its state to 0 before calling
        // RTNativeCallBack.destoryCallBack.
        for (CameraBean bean : beans) {
            RTNativeCaller.RTStopPPPP(bean.getStrDeviceID());
            bean.setOnLineState(0);
        }
        RTNativeCallBack.destoryCallBack();
        Log.i(TAG, "onDestroy: RTNativeCallBack.destoryCallBack()");
    }

    @Override
    public void dettach() {
        super.dettach();
        // Closes the database helper and unregisters from EventBus, so onMsgCallBack receives no
        // more bundles.
        if (dataBaseHelper != null) {
            dataBaseHelper.close();
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().unregister(this);
        Log.d("test", "MainPresenter dettach");
    }

    /**
     * Returns true once no camera is in state 0, so it is false while any start from
     * getCameraState is still waiting for its first callback. An empty list returns true.
     */
    public boolean getStatesIsEnd() {
        if (beans != null) {
            for (CameraBean bean : beans) {
                if (bean.getOnLineState() == 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the presenter's own list, not a copy, so callers see and change the same beans the
     * callbacks update.
     */
    public ArrayList<CameraBean> getBeans() {
        return beans;
    }

    /**
     * Appends to the existing list without removing duplicates or sorting; a null argument is
     * ignored.
     */
    public void setBeans(ArrayList<CameraBean> beans) {
        if (beans != null) {
            this.beans.addAll(beans);
        }
    }
}
