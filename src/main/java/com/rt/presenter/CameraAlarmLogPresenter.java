/*
 * Presents a camera's alarm log. It loads stored alarms from the database in a background task,
 * and it turns EventBus bundles from the native layer into new alarm entries, online-state changes
 * and download results for the view. It also writes downloaded recordings to local files. setBean
 * must be called before loadAlarmLogDatas or any event for this camera is handled, because nearly
 * every path reads bean. A recording download starts in startDownLoadFile, which opens
 * outputStream; chunks then arrive on the native video-stream callback, and either the end flag,
 * the download-state event or stopDownLoadFile finishes it.
 */
package com.rt.presenter;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.rt.model.DataBaseHelper;
import com.rt.model.RTNativeCallBack;
import com.rt.model.RTNativeCallBack.AlarmType;
import com.rt.model.RTNativeCaller;
import com.rt.other.bean.AlarmLogBean;
import com.rt.other.bean.CameraBean;
import com.rt.other.utils.BitmapUtils;
import com.rt.other.utils.SystemUtils;
import com.rt.other.utils.UtilCommon;
import com.rt.other.utils.Utils;
import com.rt.presenter.view.CameraAlarmLogView;
import com.rtp2p.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The constructor registers the presenter with EventBus and the native video callback; dettach
 * only removes the EventBus registration.
 */
public class CameraAlarmLogPresenter extends BasePresenter<CameraAlarmLogView> {

    /**
     * Camera whose alarms are shown, set through setBean; every entry built here takes its device
     * ID and name from it.
     */
    CameraBean bean;
    /**
     * Holds the last load task started by loadAlarmLogDatas.
     */
    AsyncTask asyncTask;
    /**
     * List delivered by the last finished load, used only to skip cached files that are already
     * listed.
     */
    ArrayList<AlarmLogBean> alarmLogs;

    boolean isStopDownLoad = false;//主线程和回调线程同时使用注意线程同步
    int currentDownLoadTotalFileSize = 0; //主线程和回调线程同时使用
    int currentDownLoadFileSize = 0; //主线程和回调线程同时使用
    boolean isHaveDownLoadFileHead = false; //主线程和回调线程同时使用注意控制好同步
    /**
     * Local path of the recording being written, chosen by getFileSaveName; it is deleted when the
     * download fails or is stopped.
     */
    String saveFileName;
    /**
     * Remote path of the file being fetched, passed again to the native stop call.
     */
    String currentDownLoadFile;

    /**
     * Stream opened by startDownLoadFile that the video callback writes into; it is closed on the
     * last chunk, on a failure state or by stopDownLoadFile.
     */
    FileOutputStream outputStream;

    DataBaseHelper dataBaseHelper;

    public CameraAlarmLogPresenter(CameraAlarmLogView mView) {
        super(mView);
        // One shared helper, obtained with the view's context, serves both the background load and
        // the event handlers.
        dataBaseHelper = DataBaseHelper.getInstance(mView.getMyContext());
        EventBus.getDefault().register(this);
        // Download chunks reach this presenter only through this callback, so it must be
        // registered before any download starts.
        registerVideoStream();
    }

    private void registerVideoStream() {
        // Runs on the native callback thread. Chunks that arrive after a stop, or before the file
        // head, are dropped without being written.
        RTNativeCallBack.getInstance(mView.getMyContext()).setOnVideoStream(new RTNativeCallBack.OnVideoStream() {
            @Override
            public void VideoStreamBack(String did, String videoName, byte[] video, int len, int endFlag) {
                if (isStopDownLoad) {
                    Log.d("test", "isStopDownLoad len=" + len + "   endFlag=" + endFlag);
                    return;
                }
                if (endFlag == 2) {// 文件头到达，之后按正在下载处理
                    endFlag = 1;
                    isHaveDownLoadFileHead = true;
                }
                // Because nothing is written before the head, a fresh download always starts its
                // local file at the head chunk.
                if (!isHaveDownLoadFileHead) {
                    Log.d("test", "isHaveDownLoadFileHead =" + isHaveDownLoadFileHead);
                    return;
                }
                try {
                    // The size is counted per written chunk so that progress can be reported
                    // before the end.
                    currentDownLoadFileSize += len;
                    outputStream.write(video, 0, len);
                    if (endFlag == 0) {// 下载结束
                        outputStream.flush();
                        outputStream.close();
                        // Forcing the count to the total makes the last report exactly 100
                        // percent, even if the summed chunk sizes differ from the reported size.
                        currentDownLoadFileSize=currentDownLoadTotalFileSize;
                    }
                    // While the total is zero no progress is reported, which also avoids dividing
                    // by zero. For example, 500 of 2000 bytes gives 500 * 1.0 / 2000 * 100 = 25.0;
                    // the second argument is true once endFlag is no longer 1, that is, on the
                    // last chunk.
                    if (currentDownLoadTotalFileSize != 0) {
                        mView.downLoadPercentCallBack(currentDownLoadFileSize * 1.0 / currentDownLoadTotalFileSize * 100, endFlag != 1);
                        // Only a finished download with a known local name is passed to
                        // SystemUtils.mediaFrush.
                        if (endFlag != 1 && saveFileName != null) {
                            SystemUtils.mediaFrush(mView.getMyContext(), saveFileName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the alarm rows for bean on a background thread, trims the table to 100 rows for this
     * device, marks all of them read, then hands the list to the view on the main thread. When
     * bean is null it only logs.
     */
    public void loadAlarmLogDatas() {
        if (bean == null) {
            Log.d("test", "loadDBData but bean is NULL");
        } else {
            asyncTask = new AsyncTask<Void, Void, ArrayList<AlarmLogBean>>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected ArrayList<AlarmLogBean> doInBackground(Void... arg0) {
                    ArrayList<AlarmLogBean> beens = new ArrayList<>(100);
                    try {
                        // The deletes, the reads and the read-state update share one transaction.
                        // setTransactionSuccessful is reached only if nothing threw, so
                        // endTransaction in finally either commits all of them or rolls all of
                        // them back.
                        dataBaseHelper.getWritableDatabase().beginTransaction();
                        Cursor c = dataBaseHelper.queryAllAlarmLog(bean.getStrDeviceID());

                        if (c != null) {
                            int size = 0;
                            while (c.moveToNext()) {
                                // Every row after the first 100 the cursor yields is deleted
                                // together with its snapshot file. The file path is built as
                                // PHONE_SNAPSHOT_PATH + did + "_" + formatUrl(name), the same path
                                // the alarm-picture event writes to.
                                if (++size > 100) {//数据库最多只保存100条報警，多余者删除
                                    String createTime = c.getString(c.getColumnIndex("createtime"));
                                    dataBaseHelper.delAlarmLog(bean.getStrDeviceID(), createTime);
                                    String picName = c.getString(c.getColumnIndex("filepath"));
                                    File f = new File(UtilCommon.PHONE_SNAPSHOT_PATH + bean.getStrDeviceID() + "_" + Utils.formatUrl(picName));
                                    if (f.exists()) {
                                        Log.d("test", "delete picname=" + f.getAbsolutePath());
                                        f.delete();
                                    }
                                    continue;
                                }
                                // An isRead of 1 means read; any other value gives an unread
                                // entry.
                                String createTime = c.getString(c.getColumnIndex("createtime"));
                                String content = c.getString(c.getColumnIndex("content"));
                                String picName = c.getString(c.getColumnIndex("filepath"));
                                long fileStartTime = c.getLong(c.getColumnIndex("filestarttime"));
                                long fileStopTime = c.getLong(c.getColumnIndex("filestoptime"));
                                int isRead = c.getInt(c.getColumnIndex("isRead"));
                                AlarmLogBean alarmLogBean = new AlarmLogBean();
                                alarmLogBean.setContent(content);
                                alarmLogBean.setFileStartTime(fileStartTime);
                                alarmLogBean.setFileStopTime(fileStopTime);
                                alarmLogBean.setCreatetime(createTime);
                                alarmLogBean.setCamName(bean.getStrName());
                                alarmLogBean.setPicName(picName);
                                alarmLogBean.setDid(bean.getStrDeviceID());
                                alarmLogBean.setOldVersion(false);
                                alarmLogBean.setRead(isRead == 1);
                                Log.d("doInBackground", "setCamName: " + bean.getStrName() + ", setPicName = " + picName + ", createTime = " + createTime);
                                // The media type follows the stored name: the literal "NULL" means
                                // no media, a jpg or png ending a picture, and an avi or mp4
                                // ending a video. Any other ending leaves the type unset here.
                                if (picName.equals("NULL")) {
                                    alarmLogBean.setMediaType(AlarmLogBean.MDEIA_TYPE_NONE);
                                } else if (picName.endsWith("jpg") || picName.endsWith("png")) {
                                    alarmLogBean.setMediaType(AlarmLogBean.MDEIA_TYPE_PIC);
                                } else if (picName.endsWith("avi") || picName.endsWith("mp4")) {
                                    alarmLogBean.setMediaType(AlarmLogBean.MDEIA_TYPE_VIDEO);
                                }
                                beens.add(alarmLogBean);
                            }
                            c.close();
                            // This runs after the list was built, so the returned beans keep the
                            // read state they had before this load.
                            dataBaseHelper.updateAllAlarmToReadState(bean.getStrDeviceID());//把所有的警报状态改为已读
                        }
                        dataBaseHelper.getWritableDatabase().setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (dataBaseHelper != null) {
                                dataBaseHelper.getWritableDatabase().endTransaction();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // If an exception was thrown, the list holds only the rows read before it.
                    return beens;
                }

                @Override
                protected void onPostExecute(ArrayList<AlarmLogBean> beens) {
                    super.onPostExecute(beens);
                    // alarmLogs stays null until this runs; the cache_snap_file branch skips events
                    // until then (the screen asks for the cached files only once loaded).
                    if (beens != null && mView != null) {
                        mView.loadAlarmLogDatasCallBack(beens);
                        alarmLogs = beens;
                    }
                }
            }.execute();
        }
    }

    /**
     * Delivered on the main thread with priority 1, so it runs ahead of lower-priority subscribers
     * to the same Bundle event. Some CallBackType values are matched with equals and others with
     * contains.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null) {
            Log.d("test", "MainPreenter msgCallBack");
        } else if (callBackType.equals("call_back_type_video_alert")) {
            // A live alert takes the phone's clock at arrival as its time, not a time sent by the
            // device, and it is shown only for the camera in bean.
            String did = bundle.getString("did");
            String picName = bundle.getString("picName");

            Date date = new Date();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strDate = f.format(date);
            int alarmType = bundle.getInt("alarmType");
            long fileStartTime = bundle.getLong("fileStartTime");
            long fileStopTime = bundle.getLong("fileStopTime");
            if (did.equals(bean.getStrDeviceID())) {
                videoAlertProc(picName, strDate, alarmType, false, fileStartTime, fileStopTime);
            }
        } else if (callBackType.contains("call_back_type_cache_snap_file")) {
            String szFileName = bundle.getString("szFileName");
            // Skips a synced file that is already listed, so repeated sync events do not insert
            // duplicate rows; before the list has loaded there is nothing to check against.
            if (alarmLogs == null) {
                return;
            }
            for (AlarmLogBean alarmLog : alarmLogs) {
                if (alarmLog.getPicName().equals(szFileName)) {
                    return;
                }
            }
            String did = bundle.getString("did");
            int nFileSize = bundle.getInt("nFileSize");
            // fileTotalCount is stored as the stop time and passed as such to the DB insert and
            // videoAlertProc below.
            long fileStartTime = bundle.getInt("fileStartTime");
            long fileStopTime = bundle.getInt("fileTotalCount");
            String alarmType = mView.getMyContext().getResources().getString(R.string.alarm_motion);
            Log.d("CACHE_SNAP_FILE", "did: " + did + ", szFileName = " + szFileName + ", nFileSize = " + nFileSize +
                    ", fileStartTime = " + fileStartTime + ", fileTotalCount = " + fileStopTime + ", alarmType = " + alarmType);
            String startTime = null;
            if (szFileName != null) {
                // A value below 86400, that is less than one day of epoch seconds, is treated as
                // no valid time. The start is then taken from the fourth underscore-separated
                // field of the seventh slash-separated segment of the file name.
                if (fileStartTime < 86400L) {
                    // 时间不可用时，从文件名中取开始时间
                    String[] tmpName = szFileName.split("/");
                    startTime = tmpName[6].split("_")[3];
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    // Epoch seconds are scaled to milliseconds and formatted as 14 digits in the
                    // phone's default time zone.
                    Date beginDate = new Date(fileStartTime * 1000);
                    startTime = sdf.format(beginDate);
                }
                Log.d("startTime", "startTime: " + startTime);
            }

            // Regroups the 14-digit start into the same yyyy-MM-dd HH:mm:ss form that live alerts
            // use. If parsing fails, time stays null and is stored and shown as null.
            SimpleDateFormat sdf_input = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat sdf_target = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = null;
            try {
                time = sdf_target.format(sdf_input.parseObject(startTime));
                Log.d("startTime0000000", "time: " + time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The row is written before the view is told, so a later load includes it.
            dataBaseHelper.insertAlarmLogToDB(did, alarmType, time, szFileName, fileStartTime, fileStopTime); //一次性同步过来的報警都是移动報警
            // upDate true marks the entry as synced rather than a live alert, and the type passed
            // is always motion.
            videoAlertProc(szFileName, time, AlarmType.MOTION_ALARM, true, fileStartTime, fileStopTime);
        } else if (callBackType.contains("call_back_type_camera_state")) {

            // Only a change of online state for this camera reaches the view. The new state is
            // stored on bean first, so a repeated identical event is ignored.
            String did = bundle.getString("did");
            int state = bundle.getInt("state");
            if (bean.getStrDeviceID().equals(did)) {
                Log.d("zsr", "cameraOffLineCallBack: state = " + state + ", bean.getOnLineState() = " + bean.getOnLineState());
                if (bean.getOnLineState() != state) {
                    bean.setOnLineState(state);
                    if (isStopDownLoad) {
                        stopDownLoadFile();
                    }
                    mView.cameraOffLineCallBack(state);
                }
            }

        } else if (callBackType.equals("call_back_type_alarm_picture")) {
            // The picture arrives whole in the bundle and is written to the snapshot path with the
            // device-ID prefix. When writing finishes, the view receives the remote file name, not
            // the local path.
            String did = bundle.getString("did");
            String filename = bundle.getString("filename");
            byte[] picStream = bundle.getByteArray("picStream");
            int len = bundle.getInt("len");
            BitmapUtils.IOBitmap(UtilCommon.PHONE_SNAPSHOT_PATH + did + "_" + Utils.formatUrl(filename), picStream, len, new BitmapUtils.IoListener() {
                @Override
                public void ioFinsh(String filePath) {
                    Log.e("CameraAlarmLogAdapter", "onMsgCallBack: " + filePath);
                    mView.downLoadImageFinshCallBack(filename);
                }
            });
        } else if (callBackType.equals("call_back_type_download_file_state")) {
            // Final state of a recording download. The counters are reset to the reported size,
            // the stream is closed on state 1, the partial file is deleted when the download is
            // incomplete, and the view receives only the base name.
            String did = bundle.getString("did");
            String fileName = bundle.getString("filename");
            int state = bundle.getInt("state");
            int fileSize = bundle.getInt("fileSize");
            currentDownLoadTotalFileSize = fileSize;
            currentDownLoadFileSize = 0;
            Log.d("test", "fileSize=" + fileSize);
            if (state == 1) {// 下载失败
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Keeps only the part after the last slash; a name without a slash stays whole,
            // because lastIndexOf returns -1 and the substring starts at 0.
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            boolean isComplete = false;
            // Any state other than 1 counts as complete.
            if (state == 1) {
                isComplete = false;
            } else {
                isComplete = true;
            }
            if (!isComplete && saveFileName != null) { //不完整就删掉
                File file = new File(saveFileName);
                if (file.exists()) {
                    file.delete();
                }
            }
            mView.startDownLoadFileStateCallBack(did,fileName, isComplete,fileSize);

        }
    }

    /**
     * Builds an unread alert entry for bean and passes it to the view; it stores no row itself. An
     * alarm type without a case gets empty content.
     */
    private void videoAlertProc(String picName, String strDate, int alarmType, boolean upDate, long fileStartTime, long fileStopTime) {
        String content = "";
        Log.d("videoAlertProc", "picName: " + picName + ", alarmType = " + alarmType + " fileStartTime:" + fileStartTime + " fileStopTime:" + fileStopTime);
        switch (alarmType) {
            case AlarmType.MOTION_ALARM:
            case AlarmType.MOTION_ALARM_EX:
                content = mView.getMyContext().getResources().getString(R.string.alarm_motion);
                break;
            case AlarmType.GPIO_ALARM:
            case AlarmType.GPIO_ALARM_EX:
                content = mView.getMyContext().getResources().getString(R.string.alarm_gpio);
                break;
            case AlarmType.SCHDEULE_ALARM:
                content = mView.getMyContext().getResources().getString(R.string.alarm_schdeule);
                break;
            case AlarmType.CONTROL_ALARM:
                content = mView.getMyContext().getResources().getString(R.string.alarm_control);
                break;
            case AlarmType.HUMI_ALARM:
                content = mView.getMyContext().getResources().getString(R.string.alarm_humi);
                break;
            case AlarmType.PM25_ALARM:
                content = mView.getMyContext().getResources().getString(R.string.alarm_pm25);
                break;
            case AlarmType.SMOKE_ALARM:
                content = mView.getMyContext().getResources().getString(R.string.alarm_smoke);
                break;
            case AlarmType.SOUND_ALARM:
                content = mView.getMyContext().getResources().getString(R.string.alarm_sound);
                break;
            default:
                break;
        }
        AlarmLogBean alarmLogBean = new AlarmLogBean();
        alarmLogBean.setContent(content);
        alarmLogBean.setUpDate(upDate);//这个参数判断是首次同步过来的数据还是新的警报
        alarmLogBean.setFileStartTime(fileStartTime);
        alarmLogBean.setFileStopTime(fileStopTime);
        alarmLogBean.setCreatetime(strDate);
        alarmLogBean.setCamName(bean.getStrName());
        alarmLogBean.setDid(bean.getStrDeviceID());
        alarmLogBean.setPicName(picName);
        alarmLogBean.setOldVersion(false);
        alarmLogBean.setRead(false);
        if (picName.equals("NULL")) {
            alarmLogBean.setMediaType(AlarmLogBean.MDEIA_TYPE_NONE);
        } else if (picName.endsWith("jpg") || picName.endsWith("png")) {
            alarmLogBean.setMediaType(AlarmLogBean.MDEIA_TYPE_PIC);
        } else if (picName.endsWith("avi") || picName.endsWith("mp4")) {
            alarmLogBean.setMediaType(AlarmLogBean.MDEIA_TYPE_VIDEO);
        }
        Log.d("onMsgCallBack", "picName: " + picName + ", alarmType = " + alarmType + ", content = " + content);

        // Every stored alarm for this camera is set to read each time an entry is shown, while the
        // new bean itself is still sent to the view unread.
        dataBaseHelper.updateAllAlarmToReadState(bean.getStrDeviceID());//把所有的警报状态改为已读
        mView.alarmCallBack(alarmLogBean);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Must be set before loading or handling events; camera-state events also update the online
     * state of this same object.
     */
    public void setBean(CameraBean bean) {
        this.bean = bean;
    }

    @Override
    public void dettach() {
        super.dettach();
        // After this call the bus no longer delivers events to this presenter.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts downloading a recording from the camera into PHONE_RECORD_PATH. The flags are reset
     * and the stream is opened before the native call, so chunks that arrive right away have a
     * file to go into. An exception is only printed, and because the native call comes last, the
     * download is then not started.
     */
    public void startDownLoadFile(AlarmLogBean b) {
        try {
            currentDownLoadFileSize = 0;
            isHaveDownLoadFileHead = false;
            File dFile = new File(UtilCommon.PHONE_RECORD_PATH);
            if (!dFile.exists() && !dFile.mkdirs()) {
                Log.d("test", "文件夹创建失败");
                return;
            }
            String fileName = b.getPicName();
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);

            // The local name is the device ID, an underscore and the base name; for example,
            // clip.mp4 on device X becomes PHONE_RECORD_PATH + "X_clip.mp4".
            fileName = UtilCommon.PHONE_RECORD_PATH + bean.getStrDeviceID() + "_" + fileName;
            saveFileName = getFileSaveName(fileName, fileName.substring(fileName.lastIndexOf(".") + 1)); // 必须是相同后缀的
            Log.d("test", "saveFileName file =" + saveFileName);
            outputStream = new FileOutputStream(new File(saveFileName));
            // A name that already starts with the remote record directory is used as it is; any
            // other name gets that directory prepended.
            if (!b.getPicName().startsWith("/bin/vs/sd/rec/")) {
                currentDownLoadFile = "/bin/vs/sd/rec/" + b.getPicName();
            } else {
                currentDownLoadFile = b.getPicName();
            }
            isStopDownLoad = false;
            Log.d("test", "currentDown file =" + currentDownLoadFile);
            RTNativeCaller.RTStartDownLoadVideo(bean.getStrDeviceID(), currentDownLoadFile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an alarm picture from the camera. No stream or local file is set up here, and the
     * method returns early if the snapshot directory cannot be created.
     */
    public void startDownLoadPic(AlarmLogBean b) {
        currentDownLoadFileSize = 0;
        isHaveDownLoadFileHead = false;
        File dFile = new File(UtilCommon.PHONE_SNAPSHOT_PATH);
        if (!dFile.exists() && !dFile.mkdirs()) {
            Log.d("test", "文件夹创建失败");
            return;
        }
        currentDownLoadFile = b.getPicName();
        Log.d("test", "downLoad file =" + currentDownLoadFile);
        RTNativeCaller.RTStartDownLoadPicture(bean.getStrDeviceID(), currentDownLoadFile);
    }

    /**
     * Returns name when no file has it; otherwise it tries name(1) to name(4) before the
     * extension. For example, if a.mp4 and a(1).mp4 exist, it returns a(2).mp4. When all four are
     * taken, the a(4).mp4 name is returned anyway.
     */
    private String getFileSaveName(String name, String type) {
        String strFileName = name;
        File file = new File(strFileName);
        if (!file.exists()) {// 不存在
            return strFileName;
        } else {
            for (int i = 1; i < 5; i++) {
                strFileName = name.replace("." + type, "(" + i + ")" + "." + type);
                File tmpFile = new File(strFileName);
                if (!tmpFile.exists()) {
                    return strFileName;
                }
            }
            return strFileName;
        }
    }

    /**
     * Cancels the current recording download. The stop flag makes the video callback drop further
     * chunks, the native side is told to stop, and the partial file is closed and deleted.
     * outputStream is set to null, so a second call skips the file handling.
     */
    public void stopDownLoadFile() {
        isStopDownLoad = true;
        isHaveDownLoadFileHead = true;
        Log.d("test", "stopDownLoadFile=" + currentDownLoadFile);
        RTNativeCaller.RTStopDownLoadVideo(bean.getStrDeviceID(), currentDownLoadFile);
        if (outputStream != null) {
            try {
                outputStream.flush();
                outputStream.close();
                outputStream = null;
                File f = new File(saveFileName);
                if (f.exists()) {
                    f.delete();
                    Log.d("test", "delete File =" + f.getAbsolutePath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
