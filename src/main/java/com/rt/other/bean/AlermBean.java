package com.rt.other.bean;

/**
 * Describe:移动报警 & 传感器报警 (the basic alarm parameters, named after the keys of
 * CallBack_AlarmParams). The alarm screens show the extended parameters (AlermExBean); nothing
 * requests these basic ones, so no caller fills this bean and every value reads 0.
 */
public class AlermBean {
    /**
     * Field names keep the underscores of the CallBack_AlarmParams keys. No setter or constructor
     * assigns any of them.
     */
    private int motion_armed;
    private int motion_sensitivity;
    private int input_armed;
    private int mail;
    private int snapshot;
    private int record;
    private int upload_interval;

    public int getMotion_armed() {
        return motion_armed;
    }

    public int getMotion_sensitivity() {
        return motion_sensitivity;
    }

    public int getInput_armed() {
        return input_armed;
    }

    public int getMail() {
        return mail;
    }

    public int getSnapshot() {
        return snapshot;
    }

    public int getRecord() {
        return record;
    }

    public int getUpload_interval() {
        return upload_interval;
    }
}
