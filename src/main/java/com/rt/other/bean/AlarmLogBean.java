/*
 * Holds one alarm record: camera name, device id, content text, creation time, alarm type, and
 * whether a picture, a video or nothing was uploaded. It also tracks local state such as read and
 * update flags, whether media is being fetched or has been downloaded, where the files were saved,
 * and a start and stop time. The class only stores these values behind getters and setters, and
 * implements Serializable so a record can be passed or stored as a Java-serialized object.
 */
package com.rt.other.bean;

import java.io.Serializable;

/**
 * Describe:报警记录
 */
public class AlarmLogBean implements Serializable {

    /**
     * A fixed id keeps serialized records readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * mediaType takes one of these three values and starts at MDEIA_TYPE_NONE.
     */
    public static final int MDEIA_TYPE_NONE =0; //不上传照片和录像
    public static final int MDEIA_TYPE_PIC =1;//只上传照片
    public static final int MDEIA_TYPE_VIDEO =2;// 上传视频文件


    private String camName;
    private String did;
    private String content;
    private String createtime;
    /**
     * Starts as an empty string rather than null, so callers can read it before it is set.
     */
    private String picName="";//图片名
    private int alarmType=0;
    private boolean isOldVersion =false;//是否是老版本
    /**
     * A new record counts as read until setRead(false) is called.
     */
    private boolean isRead =true;//是否读取过
    private boolean isUpDate=false;//数据是否需要更新

    private int mediaType=MDEIA_TYPE_NONE;//默认不上传照片\视频

    /**
     * Public and also exposed through getPosition and setPosition; both routes change the same
     * field.
     */
    public int position = 0;
    /**
     * Both local paths start empty until a download records where the file went.
     */
    private String picfileLocalPath = "";
    private String videoFileLoaclPath ="";
    /**
     * Defaults to false, so a new record starts out not downloaded.
     */
    private boolean isDownLoaded;//该照片或者录像是否已经下载成功
    /**
     * Both times are public and default to 0. The getters and setters below reach the same fields.
     */
    public long fileStartTime;
    public long fileStopTime;
    /**
     * A flag that callers set while a picture fetch for this record is running.
     */
    private boolean isGettingPic=false;

    public AlarmLogBean() {
    }
    public String getVideoFileLoaclPath() {
        return videoFileLoaclPath;
    }

    public void setVideoFileLoaclPath(String videoFileLoaclPath) {
        this.videoFileLoaclPath = videoFileLoaclPath;
    }

    public String getPicfileLocalPath() {
        return picfileLocalPath;
    }

    public void setPicfileLocalPath(String picfileLocalPath) {
        this.picfileLocalPath = picfileLocalPath;
    }

    public boolean isDownLoaded() {
        return isDownLoaded;
    }

    public void setDownLoaded(boolean downLoaded) {
        isDownLoaded = downLoaded;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public boolean isOldVersion() {
        return isOldVersion;
    }

    public void setOldVersion(boolean oldVersion) {
        isOldVersion = oldVersion;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public boolean isGettingPic() {
        return isGettingPic;
    }

    public void setGettingPic(boolean gettingPic) {
        isGettingPic = gettingPic;
    }

    public String getCamName() {
        return camName;
    }

    public void setCamName(String camName) {
        this.camName = camName;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }



    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isUpDate() {
        return isUpDate;
    }

    public void setUpDate(boolean upDate) {
        isUpDate = upDate;
    }

    public long getFileStartTime() {
        return fileStartTime;
    }

    public void setFileStartTime(long fileStartTime) {
        this.fileStartTime = fileStartTime;
    }

    public long getFileStopTime() {
        return fileStopTime;
    }

    public void setFileStopTime(long fileStopTime) {
        this.fileStopTime = fileStopTime;
    }

    @Override
    public String toString() {
        // Leaves out mediaType, position, the local paths, isDownLoaded, isUpDate and both file
        // times.
        return "AlarmLogBean{" +
                "camName='" + camName + '\'' +
                ", did='" + did + '\'' +
                ", content='" + content + '\'' +
                ", createtime='" + createtime + '\'' +
                ", picName='" + picName + '\'' +
                ", alarmType=" + alarmType +
                ", isOldVersion=" + isOldVersion +
                ", isRead=" + isRead +
                ", isGettingPic=" + isGettingPic +
                '}';
    }
}
