/*
 * Presents a camera's SD card recordings: it asks the native layer for a day's recording list page
 * by page, for a month calendar of recording days, and for a file or picture download. Replies
 * come back as EventBus Bundles handled on the main thread by onMsgCallBack, which switches on
 * "CallBackType". Video data comes in through the stream listener installed by the constructor.
 * The camera in bean must be set through setBean before any request, because each one reads its
 * device ID. The download fields are shared by startDownLoadFile, the stream listener, the state
 * callbacks and stopDownLoadFile.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCallBack;
import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.RecordFileBean;
import com.rt.other.utils.SystemUtils;
import com.rt.other.utils.UtilCommon;
import com.rt.presenter.view.TFCardView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TFCardVideoPresenter extends BasePresenter<TFCardView> {
    TFCardView mView;

    int page = 3;
    /**
     * Passed as the file type filter in every list request; setFileType changes it for later
     * requests.
     */
    int fileType = RTNativeCaller.FILE_TYPE.TYPE_ALL;
    /**
     * Number of entries asked for in each page request.
     */
    static final int pageSize = 100;
    /**
     * True for a fresh day query. It decides whether the view is told to clear its list and
     * whether the counts are reported. It is cleared after the first counted callback.
     */
    boolean isFirstCallBack = true;

    /**
     * Camera whose device ID every request uses; while it is null each request throws a
     * NullPointerException.
     */
    CameraBean bean;

    /**
     * Device-side path of the file being downloaded; stopDownLoadFile sends it back to the device.
     */
    String currentDownLoadFile;
    long startTime, endTime;


    /**
     * Registers with EventBus and installs the stream listener; dettach must be called later to
     * unregister from EventBus.
     */
    public TFCardVideoPresenter(TFCardView view) {
        super(view);
        mView = view;
        EventBus.getDefault().register(this);
        registerVideoStream();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    //Start:业务, 获取 -> rec file list

    int fileTotalCount = 0;
    /**
     * Page number sent with each list request; it starts at 1 and goes up by one with each
     * load-more.
     */
    int currentPage = 1;
    /**
     * Set by getMoreRecordFiles so the next list callback also reports counts; it is cleared once
     * that is done.
     */
    boolean isLoadMore = false;

    private void getRecordFilesByDateAndPage(int year, int month, int day, int page) {
        String startTimeStr, endTimeStr;
        startTimeStr = String.format("%04d%02d%02d%02d%02d%02d", year, (month+1), day, 0,0, 0);
        endTimeStr = String.format("%04d%02d%02d%02d%02d%02d", year, (month+1), day, 23, 59, 59);
        Log.d("test", "startTimeStr" + startTimeStr + "   endTimeStr=" + endTimeStr);
        setTimeOut();
        RTNativeCaller.RTGetSDCardRecordFileList(bean.getStrDeviceID(), startTimeStr, endTimeStr, page, fileType, pageSize);
    }
    /**
     * 新接口
     */
    private void getRecordFilesByDateAndPageNew(int year, int month, int day, int page, int showType) {
        // Month is zero-based and sent as month+1, in yyyyMMddHHmmss form. For example, month 4
        // and day 7 become "05" and "07", and the window runs from 000000 to 235959 of that day.
        String startTimeStr, endTimeStr;
        startTimeStr = String.format("%04d%02d%02d%02d%02d%02d", year, (month+1), day, 0, 0, 0);
        endTimeStr = String.format("%04d%02d%02d%02d%02d%02d", year, (month+1), day, 23, 59, 59);
        Log.d("test", "startTimeStr" + startTimeStr + "   endTimeStr=" + endTimeStr);
        setTimeOut();
        // Callers in this class always pass showType 0.
        RTNativeCaller.RTGetSDCardRecordFileListNew(bean.getStrDeviceID(), startTimeStr, endTimeStr, page, fileType, pageSize, showType);
    }

    /**
     * Filled from the calendar bitmask: slot i holds day i+1 if it has recordings, else 0. The
     * same array is handed to the view each time and is overwritten by the next calendar reply.
     */
    int[] calendars = new int[32];

    /**
     * Takes a zero-based month and sends month+1; the reply arrives as a
     * "call_back_type_record_calendar" Bundle.
     */
    public void getRecCalendar(int month){
        Log.d("test", "month = " + month);
        RTNativeCaller.RTGetSDRecordCalendar(bean.getStrDeviceID(), month + 1);
    }

    /**
     * Starts a new query for one day: it resets the page, the first-callback flag and the stored
     * total, then asks for page 1.
     */
    public void getRecordFilesByDate(int year, int month, int day) {
        currentPage = 1;
        isFirstCallBack = true;
        fileTotalCount = 0;
        getRecordFilesByDateAndPageNew(year, month, day, currentPage, 0);
    }

    /**
     * Callers must pass the same day as the query being extended, since only the page number
     * changes.
     */
    public void getMoreRecordFiles(int year, int month, int day) {
        currentPage ++;
        isFirstCallBack = false;
        isLoadMore = true;
        getRecordFilesByDateAndPageNew(year, month, day, currentPage, 0);
    }

    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        // Each list Bundle carries one file record together with the page and total counts. The
        // local fileTotalCount below shadows the field.
        String callbackType = bundle.getString("CallBackType");
        if (callbackType == null) {
            Log.d("test", "MainPreenter msgCallBack");
            return;
        }
        if (callbackType.equals("call_back_type_file_list")) {	//rec file list
            cancelTimeout();
            String did = bundle.getString("did");
            String fileName = bundle.getString("filename");
            int fileSize = bundle.getInt("nFileSize");
            int fileDayStartTime = bundle.getInt("fileDayStartTime");
            int fileDayEndTime = bundle.getInt("fileDayEndTime");
            int fileTotalTime = bundle.getInt("fileTotalTime");
            int fileCount = bundle.getInt("fileCount");
            int fileTotalCount = bundle.getInt("fileTotalCount");

            Log.d("TFCardVideo", "onMsgCallBack: filename = " + fileName + ", nFileSize = " + fileSize
                    + ", fileDayStartTime = " + fileDayStartTime + ", fileDayEndTime = " + fileDayEndTime
                    + ", fileTotalTime = " + fileTotalTime + ", fileCount = " + fileCount
                    + ", fileTotalCount = " + fileTotalCount);

            // After the first callback each Bundle's file goes to the view. A zero total sends
            // null instead.
            if (!isFirstCallBack) {
                if (fileTotalCount != 0) {
                    mView.getRecordFilesCallBack(isFirstCallBack, new RecordFileBean(did, fileName, fileSize, fileDayStartTime, fileDayEndTime, fileTotalTime, fileCount, fileTotalCount));
                }else {
                    mView.getRecordFilesCallBack(isFirstCallBack, null);
                }
            } else {
                // On the first page the view gets null as a first callback, which clears the list;
                // when the total count is 0 it is first told, with null as a later callback, that
                // the day is empty.
                if (fileTotalCount == 0) {
                    mView.getRecordFilesCallBack(false, null);
                }
                if(isFirstCallBack){
                    mView.getRecordFilesCallBack(isFirstCallBack, null);
                }
            }

            // Counts are reported on a first callback or a load-more. Counts below 1 become 0. The
            // total is always reduced by one, and the page count is reduced only on a first
            // callback. For example, counts 5 and 12 give 4 and 11 on a first callback, but 5 and
            // 11 on a load-more.
            if (isFirstCallBack||isLoadMore) {
                Log.d("test", "fileCount=" + fileCount + "  fileTotalCount="+fileTotalCount);
                if (fileCount - 1 < 0) {
                    fileCount = 0;
                } else {
                    if(isFirstCallBack)
                        fileCount = fileCount - 1;
                }
                if (fileTotalCount - 1 < 0) {
                    fileTotalCount = 0;
                } else {
                    fileTotalCount = fileTotalCount - 1;
                }
                // The field keeps the largest total seen for the current query; a new query resets
                // it.
                if(this.fileTotalCount<fileTotalCount){
                    this.fileTotalCount = fileTotalCount;
                }
                mView.getRecordFilesCount(fileCount, fileTotalCount,isFirstCallBack, isLoadMore);
                isFirstCallBack = false;
                isLoadMore = false;
            }

        }else if (callbackType.contains("call_back_type_camera_state")) {		//camera state
            String did = bundle.getString("did");
            int connectState = bundle.getInt("state");
            // Only state changes for this presenter's device are acted on. An online-state change
            // stops a download still in progress (its stream open and not stopped).
            if (bean.getStrDeviceID().equals(did)) {
                int oldState = bean.getOnLineState();
                if (oldState != connectState) {			//online state changed
                    bean.setOnLineState(connectState);
                    if (!isStopDownLoad && outputStream != null) {
                        stopDownLoadFile();
                    }
                    // The view hears only about a real change, after the stored state has been
                    // updated.
                    mView.cameraOffLineCallBack(connectState);
                }
            }
        }

        else if (callbackType.equals("call_back_type_download_file_state")) {		//downLoad file
            String did = bundle.getString("did");
            String fileName = bundle.getString("filename");
            int downLoadState = bundle.getInt("state");
            int fileSize = bundle.getInt("fileSize");
            // Sets the total used for download percentages and restarts the progress counter.
            // While the total is 0, the stream listener writes data but reports no percent.
            currentDownLoadTotalFileSize = fileSize;
            currentDownLoadFileSize = 0;
            Log.d("test", "fileSize=" + fileSize);
            // State 1 closes the open output stream and removes the empty file; every other state
            // is reported to the view as finished.
            if (downLoadState == 1) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                        new File(saveFileName).delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Keeps only the part after the last "/"; a name with no "/" is kept whole.
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            boolean isFinished = false;
            if (downLoadState != 1) {
                isFinished = true;
            }else {
                isFinished = false;
            }
            mView.startDownLoadFileStateCallBack(did, fileName, isFinished, fileSize);
        }
        else if (callbackType.equals("call_back_type_record_calendar")) {
            int calendarData = bundle.getInt("calendar");

            // each set bit marks a day that has recordings
            for (int i = 0; i < 32; i++) {
                calendars[i] = 0;
                int ret = calendarData&(1 << i);
                if (ret > 0) {
                    calendars[i] = i + 1;
                }
            }
            mView.getRecordCalendarCallBack(calendars);
        }
    }

    //Start:业务，下载 -> file
    int currentDownLoadTotalFileSize = 0;
    /**
     * Bytes written so far for the current download.
     */
    int currentDownLoadFileSize = 0;
    /**
     * Chunks that arrive before the head chunk (endFlag 2) are dropped.
     */
    boolean isHaveDownLoadFileHead = false;
    /**
     * While true, incoming chunks are only logged; startDownLoadFile clears it.
     */
    boolean isStopDownLoad = false;
    /**
     * Open while a download is being written. It is set to null after the last chunk or by
     * stopDownLoadFile.
     */
    FileOutputStream outputStream;
    /**
     * Local path of the file being written, after duplicate-name handling.
     */
    String saveFileName;

    /**
     * The parameter bean is the recording, and this.bean is the camera. Both branches save to
     * PHONE_RECORD_PATH + device ID + "_" + base file name. They differ only in the device path
     * that is requested. If the folder cannot be created, nothing is requested. Any exception,
     * such as a failure to open the output file, is printed, and the native request is then
     * skipped because it comes later.
     */
    public void startDownLoadFile(RecordFileBean bean) {
        try {
            currentDownLoadFileSize = 0;
            isHaveDownLoadFileHead = false;

            File tempFile = new File(UtilCommon.PHONE_RECORD_PATH);
            if (!tempFile.exists()) {
                if (!tempFile.mkdirs()) {
                    Log.d("test", "文件夹创建失败");
                    return;
                }
            }
            if (bean.getFileName().indexOf("sd0") != -1) {
                String fileNameTemp;
                String fileName = bean.getFileName();
                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                Log.d("download", "downLoad file: 000 fileName = " + fileName);
                fileNameTemp = UtilCommon.PHONE_RECORD_PATH + this.bean.getStrDeviceID() + "_" + fileName;
                Log.d("download", "downLoad file: 111 fileName = " + fileNameTemp);
                saveFileName = fileNameTemp;

                // The extension is the text after the last dot, e.g. "mp4", and is used to build
                // "(n)" names.
                String format = fileNameTemp.substring(fileNameTemp.lastIndexOf(".") + 1);
                saveFileName = getFileSaveName(saveFileName, format);
                Log.d("test", "sd0 downLoad file =" + saveFileName);
                // The local file is opened before the device is asked to send, so the first chunks
                // already have somewhere to go.
                outputStream = new FileOutputStream(new File(saveFileName));
                currentDownLoadFile = bean.getFileName();
                isStopDownLoad = false;

                RTNativeCaller.RTStartDownLoadVideo(this.bean.getStrDeviceID(), currentDownLoadFile);
                Log.d("download", "startDownLoadFile: sd0 currentDownLoadFile = " + currentDownLoadFile + ", bean.getFileName() = " + bean.getFileName());
            } else {
                String fileNameTemp;
                String fileName = bean.getFileName();
                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                fileNameTemp = UtilCommon.PHONE_RECORD_PATH + this.bean.getStrDeviceID() + "_" + fileName;
                saveFileName = fileNameTemp;

                String format = fileNameTemp.substring(fileNameTemp.lastIndexOf(".") + 1);
                saveFileName = getFileSaveName(saveFileName, format);
                Log.d("test", "downLoad file =" + saveFileName);
                outputStream = new FileOutputStream(new File(saveFileName));
                // Names without the device recording prefix get "/bin/vs/sd/rec/" added in front.
                if (!bean.getFileName().startsWith("/bin/vs/sd/rec/")) {
                    currentDownLoadFile = "/bin/vs/sd/rec/" + bean.getFileName();
                } else {
                    currentDownLoadFile = bean.getFileName();
                }
                isStopDownLoad = false;


                RTNativeCaller.RTStartDownLoadVideo(this.bean.getStrDeviceID(), currentDownLoadFile);
                Log.d("download", "startDownLoadFile: currentDownLoadFile = " + currentDownLoadFile + ", bean.getFileName() = " + bean.getFileName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike startDownLoadFile, this opens no output stream and leaves saveFileName and
     * isStopDownLoad as they are; it only resets the counters and sends the picture request.
     */
    public void startDownLoadPic(RecordFileBean bean) {
        currentDownLoadFileSize = 0;
        isHaveDownLoadFileHead = false;

        File tempFile = new File(UtilCommon.PHONE_SNAPSHOT_PATH);
        if (!tempFile.exists()) {
            if (!tempFile.mkdirs()) {
                Log.d("test", "文件夹创建失败");
                return;
            }
        }
        currentDownLoadFile = bean.getFileName();
        RTNativeCaller.RTStartDownLoadPicture(this.bean.getStrDeviceID(), currentDownLoadFile);
    }

    /**
     * Installs one listener on the RTNativeCallBack instance for the view's context; it writes
     * each chunk of the current download to outputStream.
     */
    private void registerVideoStream() {
        RTNativeCallBack.getInstance(mView.getMyContext()).setOnVideoStream(new RTNativeCallBack.OnVideoStream() {
            @Override
            public void VideoStreamBack(String did, String fileName, byte[] stream, int len, int endFlag) {
                if (isStopDownLoad) {
                    Log.d("test", "isStopDownLoad len=" + len + "   pos=" + endFlag);
                }else {
                    // endFlag 2 marks the file head, after which data is written
                    if (endFlag==2) {
                        // The head chunk is rewritten as endFlag 1, so it is written and counted
                        // as unfinished data.
                        endFlag = 1;
                        isHaveDownLoadFileHead = true;
                    }
                    if (!isHaveDownLoadFileHead) {
                        Log.d("test", "isHaveDownLoadFileHead =" + isHaveDownLoadFileHead);
                        return;
                    }
                    try {
                        // The counter goes up by the chunk length before the write, so a failed
                        // write still counts toward the percent.
                        currentDownLoadFileSize += len;
                        outputStream.write(stream, 0, len);
                        // endFlag 0 is the last chunk. The stream is closed and the counter is forced
                        // to the total so the view sees exactly 100 percent.
                        if (endFlag == 0) {
                            outputStream.flush();
                            outputStream.close();
                            outputStream = null;
                            currentDownLoadFileSize = currentDownLoadTotalFileSize;
                        }
                        // No percent is reported until a download-state reply has supplied the
                        // total size.
                        if (currentDownLoadTotalFileSize == 0) {
                            return;
                        }

                        boolean isFinished = false;
                        if (endFlag != 1) {
                            isFinished = true;
                        }
                        // Percent of bytes written, e.g. 250000 of 1000000 gives 25.0. Any endFlag
                        // other than 1 counts as finished and triggers a media scan of the saved
                        // file.
                        mView.downLoadPercentCallBack(currentDownLoadFileSize * 1.0 / currentDownLoadTotalFileSize * 100.0, isFinished);
                        if(isFinished && null != saveFileName){
                            SystemUtils.mediaFrush(mView.getMyContext(),saveFileName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * If the name is taken, it tries "(1)" to "(4)" before the extension and stops at the first
     * free one. For example, a taken "cam_x.mp4" becomes "cam_x(1).mp4". If all four are taken,
     * the "(4)" name is returned and will be overwritten.
     */
    private String getFileSaveName(String fileName, String format) {
        String strFileName = fileName;
        File file = new File(strFileName);
        if (file.exists()) {
            for (int i = 1; i < 5; i++) {
                strFileName = fileName.replace("." + format, "(" + i + ")." + format);
                File tmpFile = new File(strFileName);
                if (!tmpFile.exists()) {
                    break;
                }
            }
        }
        return strFileName;
    }


    /**
     * The stop flag is set first, so chunks handled afterwards are only logged. The partial local
     * file is deleted only while the stream is still open; a file whose last chunk has already
     * closed the stream is kept.
     */
    public void stopDownLoadFile() {
        isStopDownLoad = true;
        isHaveDownLoadFileHead = true;
        Log.d("test", "stopDownLoadFile");
        RTNativeCaller.RTStopDownLoadVideo(bean.getStrDeviceID(), currentDownLoadFile);

        if (outputStream != null) {
            try {
                outputStream.flush();
                outputStream.close();
                outputStream = null;

                File file = new File(saveFileName);
                if (file.exists()) {
                    file.delete();
                    Log.d("test", "delete File =" + file.getAbsolutePath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
    @Override
    public void dettach() {
        super.dettach();
        // Ends delivery of EventBus Bundles to this presenter.
        EventBus.getDefault().unregister(this);
    }

    public CameraBean getBean() {
        return bean;
    }

    /**
     * Returns the largest reduced total seen for the current day query.
     */
    public int getFileTotalCount() {
        return fileTotalCount;
    }

    /**
     * Must be called before any list, calendar or download request.
     */
    public void setBean(CameraBean bean) {
        this.bean = bean;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
