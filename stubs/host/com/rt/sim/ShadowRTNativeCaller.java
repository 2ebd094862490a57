/*
 * Imitates RTNativeCaller by handing each native call to the simulated cameras and their helper
 * classes (SimCamera, SimWifi, SimAlarmSet, SimSettings, SimSdCard, SimLive, SimAlarm). Static
 * initialisation, RTInit and RTStopSearch do nothing here, and many calls return a fixed 0.
 * RTGetSystemParams returns -1 when the DID has no logged-in device or the index is not one of its
 * fourteen cases. RTCheckIsLogin gives 1 for any open session, and RTWifiSetting passes on only
 * the ssid, authtype, key1 and wpaPsk.
 */
package com.rt.sim;

import com.rt.model.RTNativeCaller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native camera library behind RTNativeCaller (a device SDK): each call is
 * answered by the simulated cameras of SimCamera. No native library is loaded.
 */
@Implements(RTNativeCaller.class)
public class ShadowRTNativeCaller {

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Between tests, the cameras go back to the data file's values. */
    public static void reset() {
        SimCamera.reset();
    }

    @Implementation
    protected static void RTInit(String sDID) {
    }

    @Implementation
    protected static void RTFree() {
        SimCamera.free();
    }

    @Implementation
    protected static void RTSetCallbackContext(Object callback) {
        SimCamera.setCallbackTarget(callback);
    }

    @Implementation
    protected static void RTStartSearch() {
        SimCamera.search();
    }

    @Implementation
    protected static void RTStopSearch() {
    }

    /** The callers pass (did, user, password). */
    @Implementation
    protected static int RTStartPPPP(String sDID, String strhost, String sUser) {
        SimCamera.startSession(sDID, strhost, sUser);
        return 0;
    }

    @Implementation
    protected static int RTLoginPPPP(String sDID) {
        SimCamera.login(sDID);
        return 0;
    }

    @Implementation
    protected static int RTCheckIsLogin(String sDID) {
        return SimCamera.session(sDID) == null ? 0 : 1;
    }

    @Implementation
    protected static int RTBreakPPPP(String sDID) {
        SimCamera.stopSession(sDID);
        return 0;
    }

    @Implementation
    protected static int RTStopPPPP(String sDID) {
        SimCamera.stopSession(sDID);
        return 0;
    }

    @Implementation
    protected static int RTGetP2PApability(String sDID) {
        SimCamera.apability(sDID);
        return 0;
    }

    @Implementation
    protected static void RTCameraControl(String sDID, int nMsg, int nParam) {
        SimCamera.cameraControl(sDID, nMsg, nParam);
    }

    @Implementation
    protected static int RTSetResolution(String sDID, int nResolution) {
        SimCamera.resolution(sDID, nResolution);
        return 0;
    }

    /** Reads a group of the camera's settings, answered by its CallBack_* (only when logged in). */
    @Implementation
    protected static int RTGetSystemParams(String sDID, int index) {
        SimCamera.Device d = SimCamera.loggedIn(sDID);
        if (d == null) {
            return -1;
        }
        switch (index) {
            case 2:
                SimCamera.cameraParams(d);
                return 0;
            case 20:
                SimWifi.scan(d);
                return 0;
            case 65:
                SimWifi.network(d);
                return 0;
            case 67:
                SimWifi.wifi(d);
                return 0;
            case 22:
                SimAlarmSet.recordSchedule(d);
                return 0;
            case 81:
                SimAlarmSet.recordMode(d);
                return 0;
            case 85:
                SimAlarmSet.alarmParams(d);
                return 0;
            case 87:
                SimAlarmSet.recordParams(d);
                return 0;
            case 99:
                SimAlarmSet.voice(d);
                return 0;
            case 13:
                SimSettings.status(d);
                return 0;
            case 66:
                SimSettings.users(d);
                return 0;
            case 68:
                SimSettings.ftp(d);
                return 0;
            case 69:
                SimSettings.mail(d);
                return 0;
            case 71:
                SimSettings.datetime(d);
                return 0;
            default:
                return -1;
        }
    }

    // alarmset
    @Implementation
    protected static int RTAlarmEXSetting(String sDID, int a, int b, int c, int d, int e, int f, int g, int h, int i, int j, int k) {
        SimAlarmSet.setAlarm(sDID, a, b, c, d, e, f, g, h, i, j, k);
        return 0;
    }

    @Implementation
    protected static int RTSDRecordEXSetting(String sDID, int a, int b, int c, int d, int e, int f) {
        SimAlarmSet.setRecord(sDID, a, b, c, d, e, f);
        return 0;
    }

    @Implementation
    protected static int RTFormatSD(String sDID) {
        SimAlarmSet.format(sDID);
        return 0;
    }

    @Implementation
    protected static int RTUninstallSD(String sDID) {
        SimAlarmSet.unmount(sDID);
        return 0;
    }

    @Implementation
    protected static int RTSetRecordMode(String sDID, int motionRecEnable, int timeRecEnable) {
        SimAlarmSet.setRecordMode(sDID, motionRecEnable, timeRecEnable);
        return 0;
    }

    @Implementation
    protected static int RTSetVoiceEnable(String sDID, int voiceEnable) {
        SimAlarmSet.setVoice(sDID, voiceEnable);
        return 0;
    }

    // settings

    /** The callers pass the three accounts: (did, user1, pwd1, user2, pwd2, user3, pwd3). */
    @Implementation
    protected static int RTUserSetting(String sDID, String user1, String pwd1, String user2, String pwd2,
                                       String user3, String pwd3) {
        return SimSettings.setUsers(sDID, user1, pwd1, user2, pwd2, user3, pwd3);
    }

    /** The callers pass (did, now, tz, ntp_enable, timeMode, ntp_svr, dst_mode). */
    @Implementation
    protected static int RTDatetimeSetting(String sDID, int now, int tz, int ntpEnable, int timeMode,
                                           String ntpSvr, String dstMode) {
        return SimSettings.setDatetime(sDID, now, tz, ntpEnable, timeMode, ntpSvr, dstMode);
    }

    /** The callers pass (did, svr, port, user, pwd, ssl, sender, receiver1..4). */
    @Implementation
    protected static int RTMailSetting(String sDID, String svr, int port, String user, String pwd, int ssl,
                                       String sender, String r1, String r2, String r3, String r4) {
        return SimSettings.setMail(sDID, svr, port, user, pwd, ssl, sender, r1, r2, r3, r4);
    }

    @Implementation
    protected static int RTFtpSetting(String sDID, String strServer, String strUser, String strPassword,
                                      String strDir, int nPort, int nMode, int nInterval) {
        return SimSettings.setFtp(sDID, strServer, strUser, strPassword, strDir, nPort, nMode, nInterval);
    }

    @Implementation
    protected static int RTRebootDevice(String sDID) {
        return SimSettings.restart(sDID, false);
    }

    @Implementation
    protected static int RTResetDevice(String sDID) {
        return SimSettings.restart(sDID, true);
    }

    // sdcard
    /** The callers pass (did, start, end, page from 1, file type, page size, 0). */
    @Implementation
    protected static int RTGetSDCardRecordFileListNew(String sDID, String strStartTime, String strEndTime, int nCmdType,
                                                      int nGroupNumber, int nUniversalTime, int nNeedextern) {
        SimSdCard.list(sDID, strStartTime, strEndTime, nCmdType, nGroupNumber, nUniversalTime);
        return 0;
    }

    @Implementation
    protected static int RTGetSDRecordCalendar(String sDID, int MonthtIndex) {
        SimSdCard.calendar(sDID, MonthtIndex);
        return 0;
    }

    @Implementation
    protected static int RTStartPlayBack(String sDID, String sFileName, int offset) {
        SimSdCard.play(sDID, sFileName, offset);
        return 0;
    }

    @Implementation
    protected static int RTStopPlayBack(String sDID) {
        SimSdCard.stopPlay(sDID);
        return 0;
    }

    @Implementation
    protected static int RTStartDownLoadVideo(String sDID, String path) {
        SimSdCard.download(sDID, path);
        return 0;
    }

    @Implementation
    protected static int RTStopDownLoadVideo(String sDID, String fileName) {
        SimSdCard.stopDownload(sDID, fileName);
        return 0;
    }

    // live
    @Implementation
    protected static int RTStopLivestream(String sDID) {
        SimLive.stop(sDID);
        return 0;
    }

    @Implementation
    protected static int RTStartTalk(String sDID) {
        return SimLive.startTalk(sDID);
    }

    @Implementation
    protected static int RTStopTalk(String sDID) {
        return SimLive.stopTalk(sDID);
    }

    @Implementation
    protected static int RTTalkAudioData(String sDID, byte[] buffer, int size, int nTimeStamp) {
        return SimLive.talkData(sDID, size);
    }

    @Implementation
    protected static int RTPTZControl(String sDID, int nCommand, int nParam) {
        return SimLive.ptz(sDID, nCommand);
    }

    // alarms
    @Implementation
    protected static int RTSetCacheSnap(String sDID) {
        SimAlarm.cacheSnap(sDID);
        return 0;
    }

    @Implementation
    protected static int RTStartDownLoadPicture(String sDID, String path) {
        SimAlarm.downloadPicture(sDID, path);
        return 0;
    }

    // add, network
    @Implementation
    protected static int SmartStartConnection(String strSSID, String strKey, String phone_IP, byte phone_LSB) {
        SimWifi.smartStart(strSSID, strKey);
        return 0;
    }

    /** The callers pass the values in CallBack_WifiParams order (did, enable, ssid, channel, mode, authtype, ...). */
    @Implementation
    protected static int RTWifiSetting(String sDID, int enable, String ssid, int channel, int mode, int authtype,
            int encryp, int keyformat, int defkey, String key1, String key2, String key3, String key4,
            int key1Bits, int key2Bits, int key3Bits, int key4Bits, String wpaPsk) {
        return SimWifi.set(sDID, ssid, authtype, key1, wpaPsk);
    }
}
