/*
 * Carries time settings as a Parcelable between Android components: now, tz, tzIndex, timeMode,
 * ntp_enable, ntp_ser and the strings strTime and strTimeZone. An object built with the no-arg
 * constructor starts with tzIndex -1 and timeMode 0 and is filled through setters. writeToParcel
 * and the Parcel constructor move five ints and three strings in one fixed order. dst_Mode and
 * summerIndex live only in memory: they are not parcelled and not printed by toString, so a copy
 * rebuilt through CREATOR has them as null and 0.
 */
package com.rt.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DateBean implements Parcelable {
    private int now;
    private int tz;

    private String dst_Mode;
    private int summerIndex;
    /**
     * -1 is the value before any index is set. A Parcel-built object replaces it with whatever was
     * written.
     */
    private int tzIndex = -1;
    private int timeMode = 0;


    //是否启动ntp校时
    private int ntp_enable;
    private String ntp_ser;
    private String strTime;
    private String strTimeZone;

    public DateBean() {
    }

    /**
     * Reads the ints now, tz, tzIndex, ntp_enable and timeMode, then the strings ntp_ser, strTime
     * and strTimeZone, which is exactly the order writeToParcel uses. Reordering either side alone
     * misaligns every later value.
     */
    protected DateBean(Parcel in) {
        now = in.readInt();
        tz = in.readInt();
        tzIndex = in.readInt();
        ntp_enable = in.readInt();
        timeMode = in.readInt();
        ntp_ser = in.readString();
        strTime = in.readString();
        strTimeZone = in.readString();
    }

    public static final Creator<DateBean> CREATOR = new Creator<DateBean>() {
        @Override
        public DateBean createFromParcel(Parcel in) {
            return new DateBean(in);
        }

        @Override
        public DateBean[] newArray(int size) {
            return new DateBean[size];
        }
    };

    public int getNow() {
        return now;
    }

    public void setNow(int now) {
        this.now = now;
    }

    public int getTz() {
        return tz;
    }

    public void setTz(int tz) {
        this.tz = tz;
    }


    public int getNtp_enable() {
        return ntp_enable;
    }

    public void setNtp_enable(int ntp_enable) {
        this.ntp_enable = ntp_enable;
    }

    public String getNtp_ser() {
        return ntp_ser;
    }

    public void setNtp_ser(String ntp_ser) {
        this.ntp_ser = ntp_ser;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public String getStrTimeZone() {
        return strTimeZone;
    }

    public void setStrTimeZone(String strTimeZone) {
        this.strTimeZone = strTimeZone;
    }

    public int getSummerIndex() {
        return summerIndex;
    }

    public void setSummerIndex(int summerIndex) {
        this.summerIndex = summerIndex;
    }

    public String getDst_Mode() {
        return dst_Mode;
    }

    public void setDst_Mode(String dst_Mode) {
        this.dst_Mode = dst_Mode;
    }

    @Override
    public String toString() {
        // Starts from strTimeZone and leaves out dst_Mode and summerIndex, so two objects that
        // differ only in those fields print the same.
        return "DateBean{" +
                "strTimeZone='" + strTimeZone + '\'' +
                ", strTime='" + strTime + '\'' +
                ", ntp_ser='" + ntp_ser + '\'' +
                ", timeMode=" + timeMode +
                ", ntp_enable=" + ntp_enable +
                ", tzIndex=" + tzIndex +
                ", tz=" + tz +
                ", now=" + now +
                '}';
    }

    public int getTzIndex() {
        return tzIndex;
    }

    public void setTzIndex(int tzIndex) {
        this.tzIndex = tzIndex;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these eight values go out. Adding a field to the parcel means adding it here and in
        // the Parcel constructor at the same position.
        dest.writeInt(now);
        dest.writeInt(tz);
        dest.writeInt(tzIndex);
        dest.writeInt(ntp_enable);
        dest.writeInt(timeMode);
        dest.writeString(ntp_ser);
        dest.writeString(strTime);
        dest.writeString(strTimeZone);
    }
}
