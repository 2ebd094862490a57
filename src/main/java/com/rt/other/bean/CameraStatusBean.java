/*
 * Holds a camera status made of three strings (sysver, devname, devid) and four ints (alarmstatus,
 * sdcardstatus, sdcardtotalsize, sdcardremainsize), and carries it between Android components as a
 * Parcelable. Values come in through the seven-argument constructor or the setters. writeToParcel
 * flattens them, and CREATOR rebuilds a new object through the Parcel constructor, which has to
 * read them back in the same order. No value is checked or converted anywhere, so the meaning of
 * the int codes is set by whatever fills them in.
 */
package com.rt.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraStatusBean implements Parcelable {
    private String sysver;
    private String devname;
    private String devid;
    private int alarmstatus;
    private int sdcardstatus;
    private int sdcardtotalsize;
    private int sdcardremainsize;

    /**
     * Stores every argument exactly as given. A null string is kept and later written to the
     * parcel as null.
     */
    public CameraStatusBean(String sysver, String devname, String devid, int alarmstatus, int sdcardstatus, int sdcardtotalsize, int sdcardremainsize) {
        this.sysver = sysver;
        this.devname = devname;
        this.devid = devid;
        this.alarmstatus = alarmstatus;
        this.sdcardstatus = sdcardstatus;
        this.sdcardtotalsize = sdcardtotalsize;
        this.sdcardremainsize = sdcardremainsize;
    }

    /**
     * Reads the three strings first and then the four ints, matching writeToParcel. Parcel values
     * are positional, so moving or adding a field on one side only shifts every later value.
     */
    protected CameraStatusBean(Parcel in) {
        sysver = in.readString();
        devname = in.readString();
        devid = in.readString();
        alarmstatus = in.readInt();
        sdcardstatus = in.readInt();
        sdcardtotalsize = in.readInt();
        sdcardremainsize = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel. newArray only allocates
     * an array of the given size filled with nulls.
     */
    public static final Creator<CameraStatusBean> CREATOR = new Creator<CameraStatusBean>() {
        @Override
        public CameraStatusBean createFromParcel(Parcel in) {
            return new CameraStatusBean(in);
        }

        @Override
        public CameraStatusBean[] newArray(int size) {
            return new CameraStatusBean[size];
        }
    };

    public String getSysver() {
        return sysver;
    }

    public void setSysver(String sysver) {
        this.sysver = sysver;
    }

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public int getAlarmstatus() {
        return alarmstatus;
    }

    public void setAlarmstatus(int alarmstatus) {
        this.alarmstatus = alarmstatus;
    }

    public int getSdcardstatus() {
        return sdcardstatus;
    }

    public void setSdcardstatus(int sdcardstatus) {
        this.sdcardstatus = sdcardstatus;
    }

    public int getSdcardtotalsize() {
        return sdcardtotalsize;
    }

    public void setSdcardtotalsize(int sdcardtotalsize) {
        this.sdcardtotalsize = sdcardtotalsize;
    }

    public int getSdcardremainsize() {
        return sdcardremainsize;
    }

    public void setSdcardremainsize(int sdcardremainsize) {
        this.sdcardremainsize = sdcardremainsize;
    }

    @Override
    public String toString() {
        // Wraps each string in single quotes, so a null field prints as 'null'.
        return "CameraStatusBean{" +
                "sysver='" + sysver + '\'' +
                ", devname='" + devname + '\'' +
                ", devid='" + devid + '\'' +
                ", alarmstatus=" + alarmstatus +
                ", sdcardstatus=" + sdcardstatus +
                ", sdcardtotalsize=" + sdcardtotalsize +
                ", sdcardremainsize=" + sdcardremainsize +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that the Parcel constructor relies on: sysver,
        // devname, devid, then alarmstatus, sdcardstatus, sdcardtotalsize and sdcardremainsize.
        dest.writeString(sysver);
        dest.writeString(devname);
        dest.writeString(devid);
        dest.writeInt(alarmstatus);
        dest.writeInt(sdcardstatus);
        dest.writeInt(sdcardtotalsize);
        dest.writeInt(sdcardremainsize);
    }
}
