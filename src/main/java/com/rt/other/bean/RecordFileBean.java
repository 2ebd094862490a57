/*
 * Describes one recording file for a device and derives two values from its name. The name's
 * underscore-separated parts carry a type code at index 2 and a time number at index 4.
 * getFileType(String) and getFileTime(String) parse the name and fall back to 1 and -1 when they
 * can't read it. Five of the public constructors call getFileType to set fileType. setFileName
 * keeps the given path in startFileName and a shortened form in fileName. The object travels as a
 * Parcelable, and writeToParcel and the Parcel constructor share one fixed order of three strings
 * and seven ints.
 */
package com.rt.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordFileBean implements Parcelable {
    private String fileName;
    private String startFileName;
    private int fileSize;
    private int fileDayStartTime;
    private int fileDayEndTime;
    private int fileTotalTime;
    private String did;
    private int fileCount;
    private int fileTotalCount;
    /**
     * The default of 1 matches the fallback of getFileType(String). The no-arg constructor and the
     * one constructor that skips parsing therefore still report type 1.
     */
    private int fileType=1;


    public RecordFileBean() {
    }

    protected RecordFileBean(Parcel in) {
        fileName = in.readString();
        startFileName = in.readString();
        fileSize = in.readInt();
        fileDayStartTime = in.readInt();
        fileDayEndTime = in.readInt();
        fileTotalTime = in.readInt();
        did = in.readString();
        fileCount = in.readInt();
        fileTotalCount = in.readInt();
        fileType = in.readInt();
    }

    public static final Creator<RecordFileBean> CREATOR = new Creator<RecordFileBean>() {
        @Override
        public RecordFileBean createFromParcel(Parcel in) {
            return new RecordFileBean(in);
        }

        @Override
        public RecordFileBean[] newArray(int size) {
            return new RecordFileBean[size];
        }
    };

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    // The type code is the third "_"-separated part of the file name
    public int getFileType(String fileName){
        // Example: "a_b_02_c_d.mp4" splits into five parts and temp[2] is "02", giving 2. Any code
        // other than 01, 02, 03 or 08, or fewer than five parts, gives 1.
        try{
            String[] temp =  fileName.split("_");
            if(temp.length>=5){
                if(temp[2].equals("01"))
                    return 1;
                else if(temp[2].equals("02"))
                    return 2;
                else if(temp[2].equals("03"))
                    return 3;
                else if(temp[2].equals("08"))
                    return 8;
                else return 1;
            }else return 1;

        }catch (Exception e){
            // A null name throws inside the try. The stack trace is printed and the method falls
            // through to return 1.
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Takes the part at index 4, cuts it at its first dot and parses what comes before the dot as
     * an int. For example, "a_b_02_c_123.mp4" gives 123. Fewer than five parts, a null name or a
     * non-numeric part throws inside the try, and -1 is returned.
     */
    public int getFileTime(String fileName){
        int time = -1;
        try{
            String[] temp =  fileName.split("_");
            String[] timeParts = temp[4].split("\\.");
            time = Integer.parseInt(timeParts[0]);
        }catch (Exception e){
            e.printStackTrace();
        }
        return time;
    }

    /**
     * fileTime is stored as fileDayStartTime. fileDayEndTime, the counts and did keep their
     * defaults, and startFileName stays null because setFileName is not called.
     */
    public RecordFileBean(String fileName, int fileSize, int fileTime, int fileTotalTime) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileDayStartTime = fileTime;
        this.fileTotalTime = fileTotalTime;
        this.fileType = getFileType(fileName);
    }

    public RecordFileBean(String fileName, int fileSize, int fileDayStartTime, int fileTotalTime, int fileTotalCount) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileDayStartTime = fileDayStartTime;
        this.fileTotalTime = fileTotalTime;
        this.fileTotalCount = fileTotalCount;
        this.fileType = getFileType(fileName);
    }

    public RecordFileBean(String fileName, int fileSize, int fileTime, int fileTotalTime, int fileCount, int fileTotalCount) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileDayStartTime = fileTime;
        this.fileTotalTime = fileTotalTime;
        this.fileCount = fileCount;
        this.fileTotalCount = fileTotalCount;
        this.fileType = getFileType(fileName);
    }

    /**
     * Unlike the other argument constructors, this one does not derive fileType from the name, so
     * it stays at the default 1 whatever the name holds.
     */
    public RecordFileBean(String did, String fileName, int fileSize, int fileTime, int fileTotalTime) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileDayStartTime = fileTime;
        this.fileTotalTime = fileTotalTime;
        this.did = did;
    }

    public RecordFileBean(String did, String fileName, int fileSize, int fileTime, int fileTotalTime, int fileCount, int fileTotalCount) {
        this.did = did;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileDayStartTime = fileTime;
        this.fileTotalTime = fileTotalTime;
        this.fileCount = fileCount;
        this.fileTotalCount = fileTotalCount;
        this.fileType = getFileType(fileName);
    }

    /**
     * This is the only constructor that sets fileDayEndTime.
     */
    public RecordFileBean(String did, String fileName, int fileSize, int fileDayStartTime, int fileDayEndTime, int fileTotalTime, int fileCount, int fileTotalCount) {
        this.did = did;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileDayStartTime = fileDayStartTime;
        this.fileDayEndTime = fileDayEndTime;
        this.fileTotalTime = fileTotalTime;
        this.fileCount = fileCount;
        this.fileTotalCount = fileTotalCount;
        this.fileType = getFileType(fileName);
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getFileName() {
        return fileName;
    }

    // Keeps the full name and strips the 15-character SD record directory prefix
    public void setFileName(String fileName) {
        // Example: "/bin/vs/sd/rec/a_b_01_c_5.mp4" leaves "a_b_01_c_5.mp4" in fileName. fileType
        // is not recomputed here. A null argument throws NullPointerException at the contains
        // test, after startFileName has already been set to null.
        this.startFileName = fileName;
        if (fileName.contains("/bin/vs/sd/rec/")) {
            this.fileName = fileName.substring(15);
        } else this.fileName = fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileDayStartTime() {
        return fileDayStartTime;
    }

    public String getStartFileName() {
        return startFileName;
    }

    public void setFileDayStartTime(int fileDayStartTime) {
        this.fileDayStartTime = fileDayStartTime;
    }

    public int getFileTotalTime() {
        return fileTotalTime;
    }

    public void setFileTotalTime(int fileTotalTime) {
        this.fileTotalTime = fileTotalTime;
    }

    public int getFileDayEndTime() {
        return fileDayEndTime;
    }

    public void setFileDayEndTime(int fileDayEndTime) {
        this.fileDayEndTime = fileDayEndTime;
    }


    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public int getFileTotalCount() {
        return fileTotalCount;
    }

    public void setFileTotalCount(int fileTotalCount) {
        this.fileTotalCount = fileTotalCount;
    }

    @Override
    public String toString() {
        return "RecordFileBean{" +
                "fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", fileDayStartTime=" + fileDayStartTime +
                ", fileDayEndTime=" + fileDayEndTime +
                ", fileTotalTime=" + fileTotalTime +
                ", did='" + did + '\'' +
                ", fileCount=" + fileCount +
                ", fileTotalCount=" + fileTotalCount +
                ", fileType=" + fileType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings and seven ints go out in the order the Parcel constructor reads them, so
        // the two must change together.
        dest.writeString(fileName);
        dest.writeString(startFileName);
        dest.writeInt(fileSize);
        dest.writeInt(fileDayStartTime);
        dest.writeInt(fileDayEndTime);
        dest.writeInt(fileTotalTime);
        dest.writeString(did);
        dest.writeInt(fileCount);
        dest.writeInt(fileTotalCount);
        dest.writeInt(fileType);
    }
}
