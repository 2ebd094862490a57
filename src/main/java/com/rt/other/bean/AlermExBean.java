/*
 * Holds the extended alarm settings as ten ints: five for motion detection (the md fields) and
 * five for sensor alarms (the io fields). The class can be built field by field, all at once
 * through the ten-argument constructor, or empty with every value 0. It implements Parcelable so
 * it can travel between Android components. writeToParcel writes the ten ints in a fixed order,
 * the Parcel constructor reads them back in that same order, and CREATOR is how the framework
 * calls that constructor.
 */
package com.rt.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:移动报警 & 传感器报警扩展属性
 */
public class AlermExBean implements Parcelable {

    /**
     * A log tag string.
     */
    public static final String TAG = "AlermExBean";
    private static final long serialVersionUID = 1L;

    private int mdSensitive;    //移动侦测灵敏度
    private int mdInterval;     //移动侦测间隔时间
    private int mdEmailSnap;    //移动侦测 邮件开关
    private int mdFtpSnap;      //移动侦测 FTP抓拍开关
    private int mdFtpRec;       //移动侦测 FTP录像开关

    private int ioEnable;       //传感器报警 布防开关
    private int ioInterval;     //传感器报警 间隔时间
    private int ioEmailSnap;    //传感器报警 邮件开关
    private int ioFtpSnap;      //传感器报警 FTP抓拍开关
    private int ioFtpRec;       //传感器报警 FTP录像开关


    /**
     * All ten parameters are ints, five md values followed by five io values, so passing arguments
     * in the wrong order compiles without any warning.
     */
    public AlermExBean(int mdSensitive, int mdInterval, int mdEmailSnap, int mdFtpSnap, int mdFtpRec,
                       int ioEnable, int ioInterval, int ioEmailSnap, int ioFtpSnap, int ioFtpRec) {
        this.mdSensitive = mdSensitive;
        this.mdInterval = mdInterval;
        this.mdEmailSnap = mdEmailSnap;
        this.mdFtpSnap = mdFtpSnap;
        this.mdFtpRec = mdFtpRec;

        this.ioEnable = ioEnable;
        this.ioInterval = ioInterval;
        this.ioEmailSnap = ioEmailSnap;
        this.ioFtpSnap = ioFtpSnap;
        this.ioFtpRec = ioFtpRec;
    }

    /**
     * Leaves every setting at 0.
     */
    public AlermExBean() {
    }

    public int getMdSensitive() {
        return mdSensitive;
    }

    public void setMdSensitive(int mdSensitive) {
        this.mdSensitive = mdSensitive;
    }

    public int getMdInterval() {
        return mdInterval;
    }

    public void setMdInterval(int mdInterval) {
        this.mdInterval = mdInterval;
    }

    public int getMdEmailSnap() {
        return mdEmailSnap;
    }

    public void setMdEmailSnap(int mdEmailSnap) {
        this.mdEmailSnap = mdEmailSnap;
    }

    public int getMdFtpSnap() {
        return mdFtpSnap;
    }

    public void setMdFtpSnap(int mdFtpSnap) {
        this.mdFtpSnap = mdFtpSnap;
    }

    public int getMdFtpRec() {
        return mdFtpRec;
    }

    public void setMdFtpRec(int mdFtpRec) {
        this.mdFtpRec = mdFtpRec;
    }

    public int getIoEnable() {
        return ioEnable;
    }

    public void setIoEnable(int ioEnable) {
        this.ioEnable = ioEnable;
    }

    public int getIoInterval() {
        return ioInterval;
    }

    public void setIoInterval(int ioInterval) {
        this.ioInterval = ioInterval;
    }

    public int getIoEmailSnap() {
        return ioEmailSnap;
    }

    public void setIoEmailSnap(int ioEmailSnap) {
        this.ioEmailSnap = ioEmailSnap;
    }

    public int getIoFtpSnap() {
        return ioFtpSnap;
    }

    public void setIoFtpSnap(int ioFtpSnap) {
        this.ioFtpSnap = ioFtpSnap;
    }

    public int getIoFtpRec() {
        return ioFtpRec;
    }

    public void setIoFtpRec(int ioFtpRec) {
        this.ioFtpRec = ioFtpRec;
    }

    @Override
    public String toString() {
        // Unlike the parcel, this lists all ten fields with their names.
        return "AlermExBean{" +
                "mdSensitive=" + mdSensitive +
                ", mdInterval=" + mdInterval +
                ", mdEmailSnap=" + mdEmailSnap +
                ", mdFtpSnap=" + mdFtpSnap +
                ", mdFtpRec=" + mdFtpRec +
                ", ioEnable=" + ioEnable +
                ", ioInterval=" + ioInterval +
                ", ioEmailSnap=" + ioEmailSnap +
                ", ioFtpSnap=" + ioFtpSnap +
                ", ioFtpRec=" + ioFtpRec +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values only by position. This write order is the exact order the Parcel
        // constructor must read back.
        dest.writeInt(mdSensitive);
        dest.writeInt(mdInterval);
        dest.writeInt(mdEmailSnap);
        dest.writeInt(mdFtpSnap);
        dest.writeInt(mdFtpRec);
        dest.writeInt(ioEnable);
        dest.writeInt(ioInterval);
        dest.writeInt(ioEmailSnap);
        dest.writeInt(ioFtpSnap);
        dest.writeInt(ioFtpRec);
    }

    protected AlermExBean(Parcel in) {
        // Reads must follow the write order in writeToParcel. If one value moved, every value
        // after it would land in the wrong field.
        mdSensitive = in.readInt();
        mdInterval = in.readInt();
        mdEmailSnap = in.readInt();
        mdFtpSnap = in.readInt();
        mdFtpRec = in.readInt();

        ioEnable = in.readInt();
        ioInterval = in.readInt();
        ioEmailSnap = in.readInt();
        ioFtpSnap = in.readInt();
        ioFtpRec = in.readInt();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so
     * renaming it would break unparceling.
     */
    public static final Creator<AlermExBean> CREATOR = new Creator<AlermExBean>() {
        @Override
        public AlermExBean createFromParcel(Parcel in) {
            return new AlermExBean(in);
        }

        @Override
        public AlermExBean[] newArray(int size) {
            // Returns an array filled with nulls, sized for the framework to fill when it
            // unparcels an array of these beans.
            return new AlermExBean[size];
        }
    };
}
