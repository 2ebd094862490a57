package com.rt.presenter.view;

import com.rt.other.bean.RecordFileBean;

/**
 * The list of recordings on the camera's SD card: the files of a day page by page, their count,
 * the record calendar, a file's download and the camera's state.
 */
public interface TFCardView extends BaseView {
    void getRecordFilesCallBack(Boolean isFirstCallBack, RecordFileBean recordFileBean);

    /**
     * isFirstCallBack and isLoadMore tell a first page from a later one.
     */
    void getRecordFilesCount(int fileCount, int fileTotalCount, boolean isFirstCallBack, boolean isLoadMore);

    void startDownLoadFileStateCallBack(String did, String fileName, boolean state, int fileSize);

    /**
     * position is the download progress; isEnd turns true once it has ended.
     */
    void downLoadPercentCallBack(double position, boolean isEnd);

    void getRecordCalendarCallBack(int[] calendars);

    void cameraOffLineCallBack(int state);
}
