/*
 * Holds one set of camera image settings as plain ints and passes them between Android components
 * as a Parcelable. The nine-argument constructor leaves ircut and led at Java's default of 0,
 * while the eleven-argument one sets every field. Setters can change any value afterwards.
 * writeToParcel and the Parcel constructor use the same eleven-field order, so the two must change
 * together.
 */
package com.rt.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraParamsBean implements Parcelable {
    private int resolution;
    private int brightness;
    private int contrast;
    private int hue;
    private int saturation;
    private int flip;
    private int subFram;
    private int mainFram;
    private int mode;

    /**
     * Set only by the eleven-argument constructor, by setIrcut or from a Parcel; otherwise it
     * stays 0.
     */
    private int ircut;//双滤镜
    private int led;//补光

    /**
     * ircut and led are not assigned here and stay 0. They are still written to a Parcel as 0, so
     * a round trip returns 0 for both.
     */
    public CameraParamsBean(int resolution, int brightness, int contrast, int hue, int saturation, int flip, int subFram, int mainFram, int mode) {
        this.resolution = resolution;
        this.brightness = brightness;
        this.contrast = contrast;
        this.hue = hue;
        this.saturation = saturation;
        this.flip = flip;
        this.subFram = subFram;
        this.mainFram = mainFram;
        this.mode = mode;
    }

    /**
     * Takes the same first nine values in the same order as the shorter constructor, plus ircut
     * and led at the end.
     */
    public CameraParamsBean(int resolution, int brightness, int contrast, int hue, int saturation, int flip, int subFram, int mainFram, int mode,
                            int ircut, int led) {
        this.resolution = resolution;
        this.brightness = brightness;
        this.contrast = contrast;
        this.hue = hue;
        this.saturation = saturation;
        this.flip = flip;
        this.subFram = subFram;
        this.mainFram = mainFram;
        this.mode = mode;
        this.ircut = ircut;
        this.led = led;
    }


    /**
     * Reads in the same order writeToParcel writes, with resolution first and led last. Any
     * mismatch would put each value into the wrong field.
     */
    protected CameraParamsBean(Parcel in) {
        resolution = in.readInt();
        brightness = in.readInt();
        contrast = in.readInt();
        hue = in.readInt();
        saturation = in.readInt();
        flip = in.readInt();
        subFram = in.readInt();
        mainFram = in.readInt();
        mode = in.readInt();
        ircut = in.readInt();
        led = in.readInt();
    }

    @Override
    public String toString() {
        return "CameraParamsBean{" +
                "resolution=" + resolution +
                ", brightness=" + brightness +
                ", contrast=" + contrast +
                ", hue=" + hue +
                ", saturation=" + saturation +
                ", flip=" + flip +
                ", subFram=" + subFram +
                ", mainFram=" + mainFram +
                ", mode=" + mode +
                ", ircut=" + ircut +
                ", led=" + led +
                '}';
    }

    public int getIrcut() {
        return ircut;
    }

    public void setIrcut(int ircut) {
        this.ircut = ircut;
    }

    public int getLed() {
        return led;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public int getSubFram() {
        return subFram;
    }

    public void setSubFram(int subFram) {
        this.subFram = subFram;
    }

    public int getMainFram() {
        return mainFram;
    }

    public void setMainFram(int mainFram) {
        this.mainFram = mainFram;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getFlip() {
        return flip;
    }

    public void setFlip(int flip) {
        this.flip = flip;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returning 0 declares that no file descriptors are in the parceled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eleven fields, including ircut and led even when the nine-argument constructor
     * left them at 0. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resolution);
        dest.writeInt(brightness);
        dest.writeInt(contrast);
        dest.writeInt(hue);
        dest.writeInt(saturation);
        dest.writeInt(flip);
        dest.writeInt(subFram);
        dest.writeInt(mainFram);
        dest.writeInt(mode);
        dest.writeInt(ircut);
        dest.writeInt(led);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel and to
     * allocate arrays of them.
     */
    public static final Creator<CameraParamsBean> CREATOR = new Creator<CameraParamsBean>() {
        @Override
        public CameraParamsBean createFromParcel(Parcel in) {
            return new CameraParamsBean(in);
        }

        @Override
        public CameraParamsBean[] newArray(int size) {
            return new CameraParamsBean[size];
        }
    };


}
