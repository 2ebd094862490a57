package com.rt.ui.wedget;

/**
 * Turns the Wi-Fi name and password typed or shown on the network screen into the values sent to
 * the camera: never null, and the name without the quotes that the phone puts around an SSID.
 */
public class WifiConfigInfo {

    public static String WifiName(String ssid) {
        if (ssid == null) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static String WifiPwd(String pwd) {
        return pwd == null ? "" : pwd;
    }
}
