package com.rt.ui.wedget;

/**
 * The Wi-Fi name and password of the network screen, as they are sent to the camera.
 */
public class WifiConfigInfo {

    /**
     * Both methods return their argument unchanged.
     */
    public static String WifiName(String ssid) {
        return ssid;
    }

    public static String WifiPwd(String pwd) {
        return pwd;
    }
}
