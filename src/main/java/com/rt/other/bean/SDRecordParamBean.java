/*
 * Holds one device's SD recording switches, loop time, record size and card figures, filled field
 * by field through setters and printed whole by toString.
 */
package com.rt.other.bean;

/**
 * SD card recording schedule and card state of one device, as CallBack_RecordSchParams reports
 * them. Sizes are in MB; record_sd_status 0 means no card.
 */
public class SDRecordParamBean {
    private int record_conver_enable;   //循环录像开关
    private int record_timer;           //循环录像时间
    private int record_size;
    private int record_time_enable;     //定时录像开关
    private int record_sd_status;
    private int sdtotal;
    private int sdfree;

    /**
     * Every field starts at 0, so a bean not yet filled reads as having no card and both recording
     * switches off.
     */
    public SDRecordParamBean() {
    }

    public int getRecord_conver_enable() {
        return record_conver_enable;
    }

    public void setRecord_conver_enable(int record_conver_enable) {
        this.record_conver_enable = record_conver_enable;
    }

    public int getRecord_timer() {
        return record_timer;
    }

    public void setRecord_timer(int record_timer) {
        this.record_timer = record_timer;
    }

    public int getRecord_size() {
        return record_size;
    }

    public void setRecord_size(int record_size) {
        this.record_size = record_size;
    }

    public int getRecord_time_enable() {
        return record_time_enable;
    }

    public void setRecord_time_enable(int record_time_enable) {
        this.record_time_enable = record_time_enable;
    }

    public int getRecord_sd_status() {
        return record_sd_status;
    }

    public void setRecord_sd_status(int record_sd_status) {
        this.record_sd_status = record_sd_status;
    }

    public int getSdtotal() {
        return sdtotal;
    }

    public void setSdtotal(int sdtotal) {
        this.sdtotal = sdtotal;
    }

    public int getSdfree() {
        return sdfree;
    }

    public void setSdfree(int sdfree) {
        this.sdfree = sdfree;
    }

    /**
     * Prints every field, for logs of the schedule and card figures as received.
     */
    @Override
    public String toString() {
        return "SDRecordParamBean{" +
                "record_conver_enable=" + record_conver_enable +
                ", record_timer=" + record_timer +
                ", record_size=" + record_size +
                ", record_time_enable=" + record_time_enable +
                ", record_sd_status=" + record_sd_status +
                ", sdtotal=" + sdtotal +
                ", sdfree=" + sdfree +
                '}';
    }
}
