/*
 * Bundles a device's SD recording settings for passing between Android components: did plus the
 * six ints sdRecMode, fullRecTime, alarmRecTime, timelapseRecTime, timelapseRecEnable and
 * audioRecEnable. Three public constructors fill the first four, five or all seven values and
 * leave the rest at 0. Setters can change any value afterwards. CREATOR rebuilds a copy through
 * the protected Parcel constructor. The fields have package access, so any class in
 * com.rt.other.bean can read or write them directly, bypassing the accessors.
 */
package com.rt.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SD recording parameters for one device. audioRecEnable is left out of toString.
 */
public class SDRecordParamExBean implements Parcelable {
    String did;
    int sdRecMode;
    int fullRecTime;
    int alarmRecTime;
    int timelapseRecTime;
    int timelapseRecEnable;
    int audioRecEnable;

    /**
     * Reads one string and six ints in the same order writeToParcel writes them.
     */
    protected SDRecordParamExBean(Parcel in) {
        did = in.readString();
        sdRecMode = in.readInt();
        fullRecTime = in.readInt();
        alarmRecTime = in.readInt();
        timelapseRecTime = in.readInt();
        timelapseRecEnable = in.readInt();
        audioRecEnable = in.readInt();
    }

    /**
     * The framework calls this to unparcel. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<SDRecordParamExBean> CREATOR = new Creator<SDRecordParamExBean>() {
        @Override
        public SDRecordParamExBean createFromParcel(Parcel in) {
            return new SDRecordParamExBean(in);
        }

        @Override
        public SDRecordParamExBean[] newArray(int size) {
            return new SDRecordParamExBean[size];
        }
    };

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    /**
     * timelapseRecTime, timelapseRecEnable and audioRecEnable stay 0, and 0 is also what gets
     * parcelled for them.
     */
    public SDRecordParamExBean(String did, int sdRecMode, int fullRecTime, int
            alarmRecTime) {
        this.did = did;
        this.sdRecMode = sdRecMode;
        this.fullRecTime = fullRecTime;
        this.alarmRecTime = alarmRecTime;
    }

    /**
     * Same as the four-value form plus timelapseRecTime. Both enable flags stay 0.
     */
    public SDRecordParamExBean(String did, int sdRecMode, int fullRecTime, int
            alarmRecTime, int timelapseRecTime) {
        this.did = did;
        this.sdRecMode = sdRecMode;
        this.fullRecTime = fullRecTime;
        this.alarmRecTime = alarmRecTime;
        this.timelapseRecTime = timelapseRecTime;
    }

    /**
     * This is the only constructor that sets every field, so a round trip through a Parcel gives
     * back all seven values as passed here.
     */
    public SDRecordParamExBean(String did, int sdRecMode, int fullRecTime, int
            alarmRecTime, int timelapseRecTime, int timelapseRecEnable, int
                                       audioRecEnable) {
        this.did = did;
        this.sdRecMode = sdRecMode;
        this.fullRecTime = fullRecTime;
        this.alarmRecTime = alarmRecTime;
        this.timelapseRecTime = timelapseRecTime;
        this.timelapseRecEnable = timelapseRecEnable;
        this.audioRecEnable = audioRecEnable;
    }

    public int getSdRecMode() {
        return sdRecMode;
    }

    public void setSdRecMode(int sdRecMode) {
        this.sdRecMode = sdRecMode;
    }

    public int getFullRecTime() {
        return fullRecTime;
    }

    public void setFullRecTime(int fullRecTime) {
        this.fullRecTime = fullRecTime;
    }

    public int getAlarmRecTime() {
        return alarmRecTime;
    }

    public void setAlarmRecTime(int alarmRecTime) {
        this.alarmRecTime = alarmRecTime;
    }

    public int getTimelapseRecTime() {
        return timelapseRecTime;
    }

    public void setTimelapseRecTime(int timelapseRecTime) {
        this.timelapseRecTime = timelapseRecTime;
    }

    public int getTimelapseRecEnable() {
        return timelapseRecEnable;
    }

    public void setTimelapseRecEnable(int timelapseRecEnable) {
        this.timelapseRecEnable = timelapseRecEnable;
    }

    public int getAudioRecEnable() {
        return audioRecEnable;
    }

    public void setAudioRecEnable(int audioRecEnable) {
        this.audioRecEnable = audioRecEnable;
    }

    @Override
    public String toString() {
        // Because the output ends at timelapseRecEnable, two objects that differ only in
        // audioRecEnable print identically.
        return "SDRecordParamExBean{" +
                "did='" + did + '\'' +
                ", sdRecMode=" + sdRecMode +
                ", fullRecTime=" + fullRecTime +
                ", alarmRecTime=" + alarmRecTime +
                ", timelapseRecTime=" + timelapseRecTime +
                ", timelapseRecEnable=" + timelapseRecEnable +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the seven values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven values go out; the constructor expects exactly this order.
        dest.writeString(did);
        dest.writeInt(sdRecMode);
        dest.writeInt(fullRecTime);
        dest.writeInt(alarmRecTime);
        dest.writeInt(timelapseRecTime);
        dest.writeInt(timelapseRecEnable);
        dest.writeInt(audioRecEnable);
    }
}
