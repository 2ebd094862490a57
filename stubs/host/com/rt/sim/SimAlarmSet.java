package com.rt.sim;

/**
 * Stand-in for a camera's alarm and SD-card settings (part of the simulated cameras of SimCamera):
 * the extended alarm parameters, the SD card and its recording, the record mode and the voice
 * prompts, kept per camera and answered the way the native library does.
 */
public class SimAlarmSet {

    /** The extended alarm parameters, in the order of CallBack_AlarmParamsEX and RTAlarmEXSetting. */
    static final String[] ALARM = {"mdAlarmType", "mdSensitive", "mdInterval", "mdEmailSnap", "mdFtpSnap",
            "mdFtpRec", "ioEnable", "ioInterval", "ioEmailSnap", "ioFtpSnap", "ioFtpRec"};
    static final int[] ALARM_DEFAULTS = {0, 2, 10, 0, 0, 0, 2, 10, 0, 0, 0};

    /** The extended record parameters, in the order of CallBack_RecordParamsEX and RTSDRecordEXSetting. */
    static final String[] RECORD = {"sdRecMode", "fullRecTime", "alarmRecTime", "timelapseRecEnable",
            "timelapseRecTime", "audioRecEnable"};
    static final int[] RECORD_DEFAULTS = {2, 60, 30, 0, 0, 1};

    /** A card of 30 GB with 12 GB free, in MB as the camera reports it. */
    static final int SD_TOTAL = 30436, SD_FREE = 12288;

    static int[] values(SimCamera.Device d, String[] keys, int[] defaults) {
        int[] v = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            v[i] = d.getInt(keys[i], defaults[i]);
        }
        return v;
    }

    static void store(String did, String[] keys, int[] v, int notify) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return;
        }
        for (int i = 0; i < keys.length; i++) {
            d.put(keys[i], v[i]);
        }
        SimCamera.callback("Notify", did, notify, "0");
    }

    static Object[] args(String did, int[] v) {
        Object[] args = new Object[v.length + 1];
        args[0] = did;
        for (int i = 0; i < v.length; i++) {
            args[i + 1] = v[i];
        }
        return args;
    }

    /** RTGetSystemParams 85. */
    static void alarmParams(SimCamera.Device d) {
        SimCamera.callback("AlarmParamsEX", args(d.did, values(d, ALARM, ALARM_DEFAULTS)));
    }

    /** RTAlarmEXSetting: keeps the values, Notify 86. */
    static void setAlarm(String did, int... v) {
        store(did, ALARM, v, 86);
    }

    /** RTGetSystemParams 87. */
    static void recordParams(SimCamera.Device d) {
        SimCamera.callback("RecordParamsEX", args(d.did, values(d, RECORD, RECORD_DEFAULTS)));
    }

    /** RTSDRecordEXSetting: keeps the values, Notify 88. */
    static void setRecord(String did, int... v) {
        store(did, RECORD, v, 88);
    }

    static boolean hasCard(SimCamera.Device d) {
        return d.getInt("sd_status", 1) != 0;
    }

    /** RTGetSystemParams 22: the recording schedule and the card (no card: status 0, no space). */
    static void recordSchedule(SimCamera.Device d) {
        int[] v = new int[28];
        v[0] = d.getInt("record_cover_enable", 1);
        v[1] = d.getInt("record_timer", 15);
        v[2] = d.getInt("record_size", 0);
        v[3] = d.getInt("record_time_enable", 0);
        for (int i = 0; i < 21; i++) {
            v[4 + i] = d.getInt("record_schedule_" + i, 0);
        }
        boolean card = hasCard(d);
        v[25] = card ? 1 : 0;
        v[26] = card ? d.getInt("sdtotal", SD_TOTAL) : 0;
        v[27] = card ? d.getInt("sdfree", SD_FREE) : 0;
        SimCamera.callback("RecordSchParams", args(d.did, v));
    }

    /** RTFormatSD: the card is empty again, Notify 73 (fails without a card). */
    static void format(String did) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d != null) {
            boolean card = hasCard(d);
            if (card) {
                d.put("sdfree", d.getInt("sdtotal", SD_TOTAL));
            }
            SimCamera.callback("Notify", did, 73, card ? "0" : "-1");
        }
    }

    /** RTUninstallSD: the card is gone, Notify 84. */
    static void unmount(String did) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d != null) {
            d.put("sd_status", 0);
            SimCamera.callback("Notify", did, 84, "0");
        }
    }

    /** RTGetSystemParams 81: motion recording, and timed recording (the schedule's switch). */
    static void recordMode(SimCamera.Device d) {
        SimCamera.callback("GetRecordMode", d.did, d.getInt("motionRecEnable", 1), d.getInt("record_time_enable", 0));
    }

    /** RTSetRecordMode: kept, no answer. */
    static void setRecordMode(String did, int motion, int timed) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d != null) {
            d.put("motionRecEnable", motion);
            d.put("record_time_enable", timed);
        }
    }

    /** RTGetSystemParams 99. */
    static void voice(SimCamera.Device d) {
        SimCamera.callback("GetVoiceEnable", d.did, d.getInt("voiceEnable", 1));
    }

    /** RTSetVoiceEnable: kept, no answer. */
    static void setVoice(String did, int enable) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d != null) {
            d.put("voiceEnable", enable);
        }
    }
}
