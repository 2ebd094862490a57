/*
 * Runs as a background service that receives native callback bundles over EventBus, on the main
 * thread. Video-alarm bundles become rows in the alarm log database. Alarms from the same camera
 * less than 4 seconds apart update the last row instead of adding a new one, which relies on the
 * shared beforeDid and beforeTime fields. Each alarm can also post a notice that opens the alarm
 * log. Camera-state bundles update the camera list handed in through setBeans and stop the P2P
 * session of any camera that is not online. Every start posts a "running" notice, and a change of
 * system language tears the service down and ends the process.
 */
package com.rt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.RemoteViews;

import com.rt.model.DataBaseHelper;
import com.rt.model.RTNativeCallBack;
import com.rt.model.RTNativeCallBack.AlarmType;
import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.utils.SharedPreferencesUtils;
import com.rt.ui.activity.CameraAlarmLogActivity;
import com.rt.ui.activity.MainActivity;
import com.rtp2p.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P2PService extends Service {

    /**
     * Set in onCreate and reset to null in exit, so getInstance returns null outside that window.
     */
    private static P2PService instance;
    DataBaseHelper helper = null;
    ArrayList<CameraBean> beans;
    NotificationManager mCustomMgr;
    /**
     * The device id and time of the last alarm handled. They decide whether the next alarm merges
     * into the previous database row.
     */
    private String beforeDid;
    private long beforeTime;
    /**
     * The notice ids are 5202, 5203 and 5204, and the string forms of the last two double as the
     * channel ids on API 26 and above.
     */
    private int NOTIFY_CHANNEL_START_ID = 5202;
    private int NOTIFY_CHANNEL_NORMAL_ID = NOTIFY_CHANNEL_START_ID + 1;
    private int NOTIFY_CHANNEL_ALARM_ID = NOTIFY_CHANNEL_START_ID + 2;  //报警

    HashMap<String,Integer> notifyIdMap = new HashMap<>(4);
    /**
     * The language recorded at creation, which onConfigurationChanged compares against.
     */
    String language;


    /**
     * The binder exposes no methods; the static getInstance is how the shown code reaches the
     * service.
     */
    class ControllerBinder extends Binder {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new ControllerBinder();
    }

    public static P2PService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("test","---P2PService create--");
        EventBus.getDefault().register(this);
        // Called only for its effect; the returned object is not kept.
        RTNativeCallBack.getInstance(this) ;
        mCustomMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        instance = this;
        helper = DataBaseHelper.getInstance(this);
        Locale locale = getResources().getConfiguration().locale;
        language = locale.getLanguage();
    }

    /**
     * This is the path for API levels below 26: a legacy Notification with the custom alarm
     * layout, tapped to open the alarm log for the camera. It is posted under the bean's id, so a
     * later notice with the same id replaces the earlier one.
     */
    private void showNotification25(CameraBean bean,String content) {
        Notification notification = new Notification(R.mipmap.ic_launcher,"",System.currentTimeMillis());
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;       //通知栏上点击此通知后自动清除此通知
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setClass(this, CameraAlarmLogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("did",bean.getStrDeviceID());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("data",bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm notice share one
        // PendingIntent. Its "did" extra is overwritten by the newest alarm's camera.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;
        RemoteViews remoteViews = new RemoteViews(getPackageName(),R.layout.notification_layout2);
        notification.contentView = remoteViews;
        notification.contentView.setTextViewText(R.id.no_title,bean.getStrDeviceID());
        notification.contentView.setTextViewText(R.id.no_content,content);

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = f.format(new java.util.Date());
        notification.contentView.setTextViewText(R.id.no_time,strDate);
        notification.contentView.setImageViewResource(R.id.no_img,R.mipmap.ic_launcher);
        Log.d("test","notify did = " + bean.getStrDeviceID() + "id = "+bean.getId());
        mCustomMgr.notify( bean.getId(),notification);
    }

    /**
     * This is the path for API 26 and above. createNotificationChannel is called on each alarm,
     * and re-creating an existing channel id leaves its importance as first set. Every alarm
     * notice is posted under NOTIFY_CHANNEL_ALARM_ID, so each new one replaces the previous
     * notice.
     */
    private void showNotification(CameraBean bean, String content) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(NOTIFY_CHANNEL_ALARM_ID),
                    "chanel_name", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            mCustomMgr.createNotificationChannel(channel);
            Notification.Builder notifyBuilder = new Notification.Builder(this,String.valueOf(NOTIFY_CHANNEL_ALARM_ID));
            notifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notifyBuilder.setTicker("");
            notifyBuilder.setWhen(System.currentTimeMillis());
            notifyBuilder.setAutoCancel(true);
            notifyBuilder.setOngoing(true);

            Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            notificationIntent.setClass(this, CameraAlarmLogActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("did",bean.getStrDeviceID());
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("data",bundle);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notifyBuilder.setContentIntent(pendingIntent);

            RemoteViews remoteViews = new RemoteViews(getPackageName(),R.layout.notification_layout2);
            remoteViews.setTextViewText(R.id.no_title,bean.getStrDeviceID());
            remoteViews.setTextViewText(R.id.no_content,content);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strDate = f.format(new java.util.Date());
            remoteViews.setTextViewText(R.id.no_time,strDate);
            remoteViews.setImageViewResource(R.id.no_img,R.mipmap.ic_launcher);
            notifyBuilder.setCustomContentView(remoteViews);

            Log.d("test","notify did = " + bean.getStrDeviceID() + "id = "+bean.getId());
            mCustomMgr.notify(NOTIFY_CHANNEL_ALARM_ID, notifyBuilder.build());
        }
    }

    // Ahead of the screens that count or mark the log's rows (priority 1 and 0), so they see this row.
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onMsgCallBack( Bundle bundle) {
        // The match uses contains rather than equals, so any type string that includes one of the
        // markers takes that branch.
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null) {
            Log.d("test","MainPreenter msgCallBack");
        } else if (callBackType.contains("call_back_type_video_alert")) {
            Date date = new Date();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strDate = f.format(date);
            String did = bundle.getString("did");
            int alarmType = bundle.getInt("alarmType");
            String picName = bundle.getString("picName");  //可能为NULL
            long fileStartTime = bundle.getLong("fileStartTime");
            long fileStopTime = bundle.getLong("fileStopTime");
            String content = "";
            // Alarm types without a case leave content empty, but the row is still saved and the
            // notice still posted.
            switch (alarmType) {
                case AlarmType.MOTION_ALARM:
                case AlarmType.MOTION_ALARM_EX:
                    content = getResources().getString(R.string.alarm_motion);
                    break;
                case AlarmType.GPIO_ALARM:
                case AlarmType.GPIO_ALARM_EX:
                    content = getResources().getString(R.string.alarm_gpio);
                    break;
                case AlarmType.SCHDEULE_ALARM:
                    content = getResources().getString(R.string.alarm_schdeule);
                    break;
                case AlarmType.CONTROL_ALARM:
                    content = getResources().getString(R.string.alarm_control);
                    break;
                case AlarmType.HUMI_ALARM:
                    content = getResources().getString(R.string.alarm_humi);
                    break;
                case AlarmType.PM25_ALARM:
                    content = getResources().getString(R.string.alarm_pm25);
                    break;
                case AlarmType.SMOKE_ALARM:
                    content = getResources().getString(R.string.alarm_smoke);
                    break;
                case AlarmType.SOUND_ALARM:
                    content = getResources().getString(R.string.alarm_sound);
                    break;
            }
            // Trace for one camera A: at 0 s, A differs from the last camera, so a row is
            // inserted. At 3 s, the same camera within 4 s only updates that row's file path and
            // times, and only when picName is not "NULL". At 8 s, 5 s have passed since the 3 s
            // alarm, so a new row is inserted. An alarm from camera B in between resets beforeDid,
            // so A's next alarm inserts.
            if (!did.equals(beforeDid)) {      //在同一个摄像头，4秒内相同保存一次alarm视频
                beforeDid = did;
                helper.insertAlarmLogToDB(did, content, strDate, picName,fileStartTime,fileStopTime);
                Log.d("test","onMsgCallBack  did=" + did + "  content=" + content +"  " +
                        "data="+picName+"  insert to db");
            } else {
                if ((System.currentTimeMillis() - beforeTime) < 1000 * 4) {
                    if (!picName.equals("NULL")) {
                        helper.updateLastAlarmFilePath(did,picName,fileStartTime,fileStopTime);
                        Log.d("test","onMsgCallBack  did=" + did + "  content=" + content +"  " +
                                "data="+picName+"  updata to db");
                    }
                } else {
                    helper.insertAlarmLogToDB(did, content, strDate, picName,fileStartTime,fileStopTime);
                    Log.d("test","onMsgCallBack  did=" + did + "  content=" + content +"  " +
                            "data="+picName+"  insert to db");
                }
            }
            // Updated on every alarm, merged or not, so a chain of alarms each under 4 s apart
            // keeps merging into one row.
            beforeTime = System.currentTimeMillis();

            // A notice is posted only when notices are switched on for this camera in shared
            // preferences.
            if(SharedPreferencesUtils.getCameraNoticeOpenState(this,did)){
                //通知栏
                CameraBean bean1 = new CameraBean();
                bean1.setStrDeviceID(did);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    showNotification(bean1,content);
                }else {
                    showNotification25(bean1,content);
                }
            }
        } else if (callBackType.contains("call_back_type_camera_state")) {
            String did = bundle.getString("did");
            int state = bundle.getInt("state");
            if(beans!=null) {
                for (CameraBean bean : beans) {
                    if (bean.getStrDeviceID().equals(did)) {
                        bean.setOnLineState(state);
                        if (state != 2) {//state=2 说明是在线
                            Log.d("test","------P2PService---------off line--");
                            // Any state other than 2 stops the P2P session for that device.
                            RTNativeCaller.RTStopPPPP(did);
                        }
                        break;
                    }
                }
            }

        }
    }

    /**
     * Returns the app label from the package manager, which is shown as the running notice's
     * title.
     */
    private String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }


    /**
     * On API levels below 26, this makes the service a foreground service. The launcher icon's
     * resource id is used as the notification id, and any exception from startForeground is only
     * printed.
     */
    private void showRunInfo25() {
        Notification notification = new Notification(R.mipmap.ic_launcher,"",System.currentTimeMillis());
        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setClass(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,
                notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;
        RemoteViews remoteViews = new RemoteViews(getPackageName(),R.layout.notification_layout);
        notification.contentView = remoteViews;
        notification.contentView.setTextViewText(R.id.no_title,getApplicationName());
        notification.contentView.setTextViewText(R.id.no_content,getResources().getString(R.string.app_running));

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = f.format(new java.util.Date());
        notification.contentView.setTextViewText(R.id.no_time,strDate);
        notification.contentView.setImageViewResource(R.id.no_img,R.mipmap.ic_launcher);

        try {
            startForeground(R.mipmap.ic_launcher, notification);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 26 and above, this only posts an ongoing notice on channel 5203 with default
     * importance. It does not call startForeground.
     */
    private void showRunInfo() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(NOTIFY_CHANNEL_NORMAL_ID),
                    "chanel_name", NotificationManager.IMPORTANCE_DEFAULT);
            mCustomMgr.createNotificationChannel(channel);
            Notification.Builder notifyBuilder = new Notification.Builder(this,String.valueOf(NOTIFY_CHANNEL_NORMAL_ID));
            notifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notifyBuilder.setTicker("");
            notifyBuilder.setWhen(System.currentTimeMillis());
            notifyBuilder.setOngoing(true);

            Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            notificationIntent.setClass(this, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notifyBuilder.setContentIntent(pendingIntent);

            RemoteViews remoteViews = new RemoteViews(getPackageName(),R.layout.notification_layout);
            remoteViews.setTextViewText(R.id.no_title,getApplicationName());
            remoteViews.setTextViewText(R.id.no_content,getResources().getString(R.string.app_running));
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strDate = f.format(new java.util.Date());
            remoteViews.setTextViewText(R.id.no_time,strDate);
            remoteViews.setImageViewResource(R.id.no_img,R.mipmap.ic_launcher);
            notifyBuilder.setCustomContentView(remoteViews);

            try {
                mCustomMgr.notify(NOTIFY_CHANNEL_NORMAL_ID, notifyBuilder.build());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on every start request, so the running notice is rebuilt and re-posted each time. The
     * restart mode is whatever Service returns by default.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           showRunInfo();
        } else {
           showRunInfo25();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public ArrayList<CameraBean> getBeans() {
        return beans;
    }

    /**
     * Passing null empties the old list object in place before dropping it, so any other holder of
     * that same list sees it emptied too.
     */
    public void setBeans(ArrayList<CameraBean> beans) {
        if (beans == null && this.beans != null) {
            this.beans.clear();
        }
        this.beans = beans;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("test","---P2PService destroy--");
        exit();
    }

    /**
     * Called from onDestroy, and from onConfigurationChanged just before the process is ended.
     * stopForeground(true) also removes the foreground notice posted on older API levels.
     */
    private void exit(){
        stopForeground(true);
        EventBus.getDefault().unregister(this);
        if (helper != null) {

        }
        if (mCustomMgr!=null){
            // Id 0 and the running notice posted on API 26+ are cancelled here; the alarm notices
            // of API 26+ use another id.
            mCustomMgr.cancel(0);
            mCustomMgr.cancel(NOTIFY_CHANNEL_NORMAL_ID);
        }
        // The application's list is taken when this service has none, or when both exist and
        // differ in size. For example, 3 service cameras against 4 application cameras switches to
        // the application's list.
        if((beans==null)||((P2PApp.getP2PApp().getList()!=null) && (beans!=null) &&(P2PApp.getP2PApp().getList().size() != beans.size()))){
            beans = P2PApp.getP2PApp().getList();
            Log.d("test","P2PApp is beans set to server beans");
        }
        instance = null;
    }

    /**
     * Other configuration changes are ignored. A language change, for example from "en" to "zh",
     * runs exit and then ends the whole process with System.exit(0), so no code after it runs.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale locale = getResources().getConfiguration().locale;
        String l = locale.getLanguage();
        try {
            if (!l.equals(language)) {
                Log.d("test","language="+language+"  changeto "+l);
                exit();
                System.exit(0);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
}
