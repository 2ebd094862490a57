/*
 * Finds cameras on the local network while pushing Wi-Fi credentials to them over smartlink.
 * onStart calls startSearch, which does four things: it starts smartlink with the stored ssid and
 * pwd and an auth mode read from the connected network's scan result, starts the LAN search, runs
 * a one-second countdown on a Timer that restarts the search every tenth tick, and reports each
 * tick to the view. Search results arrive as EventBus Bundles on the main thread. searchCallBack
 * keeps those whose device ID starts with "PPRT", drops repeated MACs, fills in stored details
 * from the database and passes each new camera to the view. setSsid and setPwd must be called
 * before startSearch for smartlink to start, and the two addCameraToDB methods insert a camera
 * unless eight are stored or its ID already exists.
 */
package com.rt.presenter;

import android.content.Context;
import android.database.Cursor;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

import com.rt.P2PApp;
import com.rt.model.DataBaseHelper;
import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.view.CamearSearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CamearSearchPresenter extends BasePresenter<CamearSearchView> {

    /**
     * Auth-mode codes passed to SmartStartConnection; getAuthMode picks one of them from the
     * access point's capability string.
     */
    private byte AuthModeOpen = 0;
    private byte AuthModeShared = 1;
    private byte AuthModeAutoSwitch = 2;
    private byte AuthModeWPA = 3;
    private byte AuthModeWPAPSK = 4;
    private byte AuthModeWPANone = 5;
    private byte AuthModeWPA2 = 6;
    private byte AuthModeWPA2PSK = 7;
    private byte AuthModeWPA1WPA2 = 8;
    private byte AuthModeWPA1PSKWPA2PSK = 9;
    DataBaseHelper dataBaseHelper;
    /**
     * Grows with each new MAC. searchCallBack uses it to report each camera once, and its size is
     * the count sent to the view.
     */
    ArrayList<String> foundMacs;
    String ssid;
    String pwd;
    /**
     * The camera set by setBean; a search hit with the same device ID is flagged for update.
     */
    CameraBean bean;
    public CamearSearchPresenter(CamearSearchView mView) {
        super(mView);
        EventBus.getDefault().register(this);
        dataBaseHelper = DataBaseHelper.getInstance(P2PApp.getP2PApp());
        foundMacs = new ArrayList<>(15);
    }
    /**
     * Remaining ticks of the countdown, kept between startSearch calls.
     */
    int tickCount = 100;
    /**
     * This field hides BasePresenter.isStop; the timer task reads this one.
     */
    boolean isStop = false;
    Timer timer ;
    TimerTask timerTask;

    public void startSearch() {
        //smartlink配置wifi
        RTNativeCaller.SmartInitConnection(null, 1, 1);
        byte mAuthMode = getAuthMode();
        // Without both credentials smartlink is not started, but the LAN search below still runs.
        if(ssid!= null&& pwd !=null) {
            RTNativeCaller.SmartStartConnection(ssid, pwd, "", mAuthMode);
        }else {
            Log.e("test","ssid==null or pwd==null");
        }
        RTNativeCaller.RTStartSearch();
        // Any earlier countdown is cancelled first, so only one Timer ticks at a time.
        if(timer !=null){
            timer.cancel();
        }
        if(timerTask!=null){
            timerTask.cancel();
        }
        timer = new Timer();
        // Runs on the Timer thread, not the main thread. A second startSearch continues from the
        // remaining count, or starts again from 100 once the count has reached 0.
        if (tickCount < 1) {
            tickCount = 100;
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if(isStop){
                    timer.cancel();
                    return;
                }
                // Starting from 100, the first tick reports 99. Values 90, 80 and so on down to 10
                // restart the LAN search, and the 100th tick reaches 0 and takes the ending
                // branch, which has no restart.
                tickCount--;
                // At 0 the countdown ends (the view hears of it too) and smartlink stops; the LAN
                // search is left running until onStop or dettach.
                if(tickCount<1){
                    timer.cancel();
                    RTNativeCaller.SmartStopConnection();
                    mView.tickingCallBack(tickCount);
                }else {
                    mView.tickingCallBack(tickCount);
                    if(tickCount %10 ==0){
                        RTNativeCaller.RTStopSearch();
                        RTNativeCaller.RTStartSearch();
                    }
                }
            }
        };
        // The first tick comes after one second and the rest follow one per second, so a full run
        // from 100 lasts about 100 s.
        timer.schedule(timerTask,1000,1000);
    }

    @Override
    public void onStart() {
        startSearch();
    }

    /**
     * EventBus delivers every posted Bundle here on the main thread; only camera search results
     * are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchCallBack(Bundle bundle) {
        if("call_back_type_camera_search".equals(bundle.getString("CallBackType"))){
            String strMac = bundle.getString("mac");
            String strName = bundle.getString("devName");
            String strDeviceID = bundle.getString("devDid");
            String strIpAddr = bundle.getString("ipAddr");
            // Assumes devDid has at least four characters; results whose first four are not "PPRT"
            // are dropped.
            String deviceID = strDeviceID.substring(0, 4);
            Log.d("zsr", "searchCallBack: deviceID = "+deviceID);
            if (!deviceID.equals("PPRT")) {
                    return;
                }
            // A MAC already seen is ignored, so repeated answers from the periodic search restarts
            // do not reach the view twice.
            if(!foundMacs.contains(strMac)) {
                foundMacs.add(strMac);
                CameraBean bean = new CameraBean(strMac, strName, strDeviceID, strIpAddr);
                // A matching row means the camera is already stored. Its columns 1, 3, 4 and 5
                // (name, user, password, location) replace what the search reported.
                Cursor cursor = dataBaseHelper.fetchCamera(strDeviceID);
                if(cursor!=null&&cursor.getCount()>0) {
                    bean.setHavedAdd(true);
                    String name = cursor.getString(1);
                    String user = cursor.getString(3);
                    String pwd = cursor.getString(4);
                    String where = cursor.getString(5);
                    bean.setStrName(name);
                    bean.setUser(user);
                    bean.setPwd(pwd);
                    bean.setHavedAdd(true);
                    bean.setStrWhere(where);
                    bean.setPreViewing(false);
                    // If this is the camera given to setBean, it is marked for update.
                    if(this.bean != null){
                       if( bean.getStrDeviceID().equals(this.bean.getStrDeviceID())){
                           bean.setUpdate(true);
                       }
                    }
                }else {
                    bean.setHavedAdd(false);
                }
                if(cursor!= null){
                    cursor.close();
                }
                // The first argument counts the distinct MACs found so far, including this one.
                mView.searchCameraCallBack(foundMacs.size(), bean);
            }
        }
    }

    /**
     * Returns false when eight cameras are stored (after telling the view), or when the device ID
     * is already present, in which case b is marked as added. Otherwise it inserts b and returns
     * true. A null cursor from either query counts as empty.
     */
    public boolean addCameraToDB(CameraBean b) {
        Cursor cursor = dataBaseHelper.fetchAllCameras();
        if (null != cursor) {
            if (cursor.getCount() >= 8) {
                mView.addCameraIsFullCallBack(true);
                cursor.close();
                return false;
            }
            cursor.close();
        }

        cursor = dataBaseHelper.fetchCamera(b.getStrDeviceID());
        boolean succeed = false;
         if (null != cursor) {
            if (cursor.getCount() >= 1) {
                b.setHavedAdd(true);
                succeed = false;
                cursor.close();
                Log.d("test", "is haved add " + b.toString());

            } else {
                //不存在就添加
                succeed = true;
                cursor.close();
                dataBaseHelper.createCamera(b.getStrName(), b.getStrDeviceID(), b.getUser(),
                        b.getPwd(), b.getStrWhere(), b.getStrMac(),
                        b.getStrIpAddr());
                Log.d("test", "haved success " + b.toString());
            }
        } else {
            succeed = true;
            dataBaseHelper.createCamera(b.getStrName(), b.getStrDeviceID(), b.getUser(),
                    b.getPwd(), b.getStrWhere(), b.getStrMac(),
                    b.getStrIpAddr());
            Log.d("test", "haved success " + b.toString());
        }
        return succeed;
    }
    /**
     * Makes the same checks as addCameraToDB but returns an int: -1 when full, 0 when already
     * stored, 1 when inserted. Only the insert path with a non-null cursor also sets the
     * database's refresh flag.
     */
    public int  addCameraToDB2(CameraBean b) {
        Cursor cursor = dataBaseHelper.fetchAllCameras();
        if (null != cursor) {
            if (cursor.getCount() >= 8) {
                mView.addCameraIsFullCallBack(true);
                cursor.close();
                return -1;
            }
            cursor.close();
        }

        cursor = dataBaseHelper.fetchCamera(b.getStrDeviceID());
        int succeed = 0;
        if (null != cursor) {
            if (cursor.getCount() >= 1) {
                b.setHavedAdd(true);
                succeed = 0;
                cursor.close();
                Log.d("test", "is haved add " + b.toString());

            } else {
                //不存在就添加
                succeed = 1;
                cursor.close();
                dataBaseHelper.setFrushCameraState(true);
                dataBaseHelper.createCamera(b.getStrName(), b.getStrDeviceID(), b.getUser(),
                        b.getPwd(), b.getStrWhere(), b.getStrMac(),
                        b.getStrIpAddr());
                Log.d("test", "haved success " + b.toString());
            }
        } else {
            succeed = 1;
            dataBaseHelper.createCamera(b.getStrName(), b.getStrDeviceID(), b.getUser(),
                    b.getPwd(), b.getStrWhere(), b.getStrMac(),
                    b.getStrIpAddr());
            Log.d("test", "haved success " + b.toString());
        }
        return succeed;
    }

    /**
     * Maps the connected network's security to an auth-mode code by finding its SSID in the latest
     * scan results. Returns 0 (open) when Wi-Fi is off, the SSID is empty or no scan entry
     * matches.
     */
    private byte getAuthMode() {

        byte mAuthMode = 0;
        WifiManager mWifiManager = (WifiManager) mView.getMyContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (mWifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            final String mConnectedSsid = wifiInfo.getSSID();
            int iLen = mConnectedSsid.length();
            if (iLen == 0)
                mAuthMode = AuthModeOpen;
            else {
                String mSsid = "";
                // WifiInfo reports a readable SSID wrapped in double quotes, while ScanResult.SSID
                // has none, so the quotes are stripped before comparing.
                if (mConnectedSsid.startsWith("\"") && mConnectedSsid.endsWith("\""))
                    mSsid = mConnectedSsid.substring(1, iLen - 1);
                else
                    mSsid = mConnectedSsid;

                List<ScanResult> ScanResultlist = mWifiManager.getScanResults();
                int len = ScanResultlist.size();
                for (int i = 0; i < len; i++) {
                    ScanResult AccessPoint = ScanResultlist.get(i);
                    if (AccessPoint.SSID.equals(mSsid)) {
                        boolean WpaPsk = AccessPoint.capabilities.contains("WPA-PSK");
                        boolean Wpa2Psk = AccessPoint.capabilities.contains("WPA2-PSK");
                        boolean Wpa = AccessPoint.capabilities.contains("WPA-EAP");
                        boolean Wpa2 = AccessPoint.capabilities.contains("WPA2-EAP");

                        // WEP is tested first and maps to the open code. Next come both PSK forms,
                        // then WPA2-PSK, then WPA-PSK, and the EAP forms follow in the same order.
                        // Example: capabilities "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" match both PSK
                        // tests and give 9.
                        if (AccessPoint.capabilities.contains("WEP")) {
                            mAuthMode = AuthModeOpen;
                            break;
                        } else if (WpaPsk && Wpa2Psk) {
                            mAuthMode = AuthModeWPA1PSKWPA2PSK;
                            break;
                        } else if (Wpa2Psk) {
                            mAuthMode = AuthModeWPA2PSK;
                            break;
                        } else if (WpaPsk) {
                            mAuthMode = AuthModeWPAPSK;
                            break;
                        } else if (Wpa && Wpa2) {
                            mAuthMode = AuthModeWPA1WPA2;
                            break;
                        } else if (Wpa2) {
                            mAuthMode = AuthModeWPA2;
                            break;
                        } else if (Wpa) {
                            mAuthMode = AuthModeWPA;
                            break;
                        } else {
                            // A match with none of these flags does not break, so a later entry
                            // with the same SSID can still set a mode.
                            mAuthMode = AuthModeOpen;
                        }
                    }
                }
            }

        }
        return mAuthMode;
    }

    /**
     * Stops the countdown and the LAN search. Smartlink is stopped only when the countdown reaches
     * 0.
     */
    @Override
    public void onStop() {
        if(timer !=null){
            timer.cancel();
        }
        if(timerTask!=null){
            timerTask.cancel();
        }
        RTNativeCaller.RTStopSearch();
    }

    @Override
    public void dettach() {
        super.dettach();
        RTNativeCaller.RTStopSearch();
        EventBus.getDefault().unregister(this);
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }

    /**
     * Sets the database's refresh flag, as addCameraToDB2 does on its insert path.
     */
    public void updateFrushCameraState() {
        dataBaseHelper.setFrushCameraState(true);
    }
}
