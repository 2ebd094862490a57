/*
 * Stores per-camera and per-network values in the "RTP2P" preferences file, opening it again on
 * every call. Each setter commits synchronously and each getter supplies its own default. Keys are
 * either a uid plus a suffix, the bare uid, or a raw SSID, and all of them share one namespace.
 */
package com.rt.other.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {


    public static void setCameraNoticeOpenState(Context context, String uid, boolean state) {
        SharedPreferences spf = context.getSharedPreferences("RTP2P", Context.MODE_PRIVATE);
        // A "notice" suffix keeps this key apart from the bare uid key setFireBaseRegist writes.
        spf.edit().putBoolean(uid + "notice", state).commit();
    }

    public static boolean getCameraNoticeOpenState(Context context, String uid) {
        SharedPreferences spf = context.getSharedPreferences("RTP2P", Context.MODE_PRIVATE);
        return spf.getBoolean(uid + "notice", false);
    }

    public static void setCameraResoluton(Context context, String uid, int state) {
        SharedPreferences spf = context.getSharedPreferences("RTP2P", Context.MODE_PRIVATE);
        // The "resolution" suffix keeps this int apart from the boolean keys for the same uid. An
        // unset value reads back as 0.
        spf.edit().putInt(uid + "resolution", state).commit();
    }

    public static int getCameraResoluton(Context context, String uid) {
        SharedPreferences spf = context.getSharedPreferences("RTP2P", Context.MODE_PRIVATE);
        return spf.getInt(uid + "resolution", 0);
    }


    public static void setWifiPwd(Context context, String ssid, String pwd) {
        SharedPreferences spf = context.getSharedPreferences("RTP2P", Context.MODE_PRIVATE);
        // The SSID is used as the key unchanged, in the same namespace as the uid keys. An unknown
        // SSID reads back as an empty string.
        spf.edit().putString(ssid, pwd).commit();
    }

    public static String getWifiPwd(Context context, String ssid) {
        SharedPreferences spf = context.getSharedPreferences("RTP2P", Context.MODE_PRIVATE);
        return spf.getString(ssid, "");
    }

    public static void setFireBaseRegist(Context context, String uid, boolean state) {
        SharedPreferences spf = context.getSharedPreferences("RTP2P", Context.MODE_PRIVATE);
        // The bare uid is the key here, with no suffix.
        spf.edit().putBoolean(uid, state).commit();
    }

    public static boolean getFireBaseRegist(Context context, String uid) {
        SharedPreferences spf = context.getSharedPreferences("RTP2P", Context.MODE_PRIVATE);
        // Defaults to true: no push registration yet.
        return spf.getBoolean(uid, true);
    }

}
