package com.rt.sim;

import com.rt.model.RTNativeCaller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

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
    @Resetter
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
            default:
                return -1;
        }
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

    /** Alarm recordings only here; the SD card's own recordings are the sdcard area's. */
    @Implementation
    protected static int RTStartDownLoadVideo(String sDID, String path) {
        SimAlarm.downloadVideo(sDID, path);
        return 0;
    }

    @Implementation
    protected static int RTStopDownLoadVideo(String sDID, String fileName) {
        SimAlarm.stopDownload(sDID);
        return 0;
    }
}
