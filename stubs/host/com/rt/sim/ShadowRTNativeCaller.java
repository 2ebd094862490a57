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
            case 20:
                SimWifi.scan(d);
                return 0;
            case 65:
                SimWifi.network(d);
                return 0;
            case 67:
                SimWifi.wifi(d);
                return 0;
            default:
                return -1;
        }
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
