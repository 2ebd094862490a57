/*
 * Holds one scanned network, filled through setters, and moves it across a Parcel by writing and
 * reading its fields in one fixed order. Only ssid and security have getters here, so the other
 * fields leave the object only through toString and the parcel.
 */
package com.rt.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Wi-Fi network that a camera sees in its scan. security: 0 none, 1 WEP, 2 WPA. Parcelable,
 * because the network list hands the picked one back under "WifiScanBean".
 */
public class WifiScanBean implements Parcelable {
    private String did;
    private String ssid;
    private String mac;
    private int security;
    private int dbm0;
    private int dbm1;
    private int mode;
    private int channel;

    public WifiScanBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: three strings, then five
     * ints. Reordering or adding a field on one side only would shift every later value.
     */
    protected WifiScanBean(Parcel in) {
        did = in.readString();
        ssid = in.readString();
        mac = in.readString();
        security = in.readInt();
        dbm0 = in.readInt();
        dbm1 = in.readInt();
        mode = in.readInt();
        channel = in.readInt();
    }

    /**
     * The Parcelable mechanism looks up this static field to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the given
     * size.
     */
    public static final Creator<WifiScanBean> CREATOR = new Creator<WifiScanBean>() {
        @Override
        public WifiScanBean createFromParcel(Parcel in) {
            return new WifiScanBean(in);
        }

        @Override
        public WifiScanBean[] newArray(int size) {
            return new WifiScanBean[size];
        }
    };

    public void setDid(String did) {
        this.did = did;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public void setDbm0(int dbm0) {
        this.dbm0 = dbm0;
    }

    public void setDbm1(int dbm1) {
        this.dbm1 = dbm1;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "WifiScanBean{" +
                "did='" + did + '\'' +
                ", ssid='" + ssid + '\'' +
                ", mac='" + mac + '\'' +
                ", security=" + security +
                ", dbm0=" + dbm0 +
                ", dbm1=" + dbm1 +
                ", mode=" + mode +
                ", channel=" + channel +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * flags is not used, and a null string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(did);
        dest.writeString(ssid);
        dest.writeString(mac);
        dest.writeInt(security);
        dest.writeInt(dbm0);
        dest.writeInt(dbm1);
        dest.writeInt(mode);
        dest.writeInt(channel);
    }
}
