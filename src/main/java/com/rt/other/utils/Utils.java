/*
 * Static helpers that turn strings, second counts and the device's default time zone into display
 * or lookup values, and that read the name of the connected Wi-Fi network. Both time-zone methods
 * build the same signed "±HH:MM" string from the zone's raw UTC offset, with appendNumber
 * zero-padding each part. They then map that string through a fixed chain of exact comparisons:
 * getSyncTimeZone maps it to a zone ID and getTimeZoneValue maps it to a count of seconds.
 * isCameraAPMode gets the SSID from getPhoneConnectSSID and compares a three-character slice of it
 * with a prefix the caller supplies. No state is kept between calls.
 */
package com.rt.other.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.TimeZone;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * Swaps every slash for a hyphen, so "a/b/c" becomes "a-b-c"; a null url throws
     * NullPointerException.
     */
    public static String formatUrl(String url) {
        return url.replace("/", "-");
    }

    /**
     * Formats a second count as HH:MM:SS, adding one leading zero to any part below 10. Hours are
     * not wrapped at 24, so 90000 seconds gives "25:00:00".
     */
    public static String getTimerByPts(int seconds) {
        StringBuffer sb = new StringBuffer();

        int temp = seconds / 3600;
        sb.append((temp < 10) ? "0" + temp + ":" : temp + ":");
        // Minutes come from what is left after whole hours: for 3725 seconds, 3725 % 3600 = 125
        // and 125 / 60 = 2, and with 5 seconds left over the result is "01:02:05".
        temp = seconds % 3600 / 60;
        sb.append((temp < 10) ? "0" + temp + ":" : temp + ":");
        temp = seconds % 3600 % 60;
        sb.append((temp < 10) ? "0" + temp : "" + temp);
        return sb.toString();
    }

    /**
     * Returns a zone ID chosen only by the default zone's standard offset, or null when that
     * offset is not one of the listed strings, for example "+13:45".
     */
    public static String getSyncTimeZone() {
        // 当前时区
        TimeZone timeZone = TimeZone.getDefault();
        // 获取UTC差值毫秒数
        long utcOffsetMillis = timeZone.getRawOffset();


        // Converts milliseconds to whole minutes, and the sign is kept. getRawOffset leaves out
        // daylight saving, so a zone on summer time still reports its standard offset. Example:
        // 19800000 ms gives 330 minutes.
        long val = utcOffsetMillis / 60 / 1000;
        char sign = '+';
        // The sign is split off so that hours and minutes are formatted from a non-negative value;
        // -210 minutes becomes '-' and 210, printed as "-03:30".
        if (val < 0) {
            sign = '-';
            val = -val;
        }
        StringBuilder builder = new StringBuilder(9);
        builder.append(sign);
        // Whole hours, padded to two digits: 330 / 60 = 5 gives "05".
        appendNumber(builder, 2, val / 60);
        // 每小时分钟差异
        builder.append(':');
        // Leftover minutes: 330 % 60 = 30, which completes "+05:30".
        appendNumber(builder, 2, val % 60);
        String snycTimeZone = builder.toString();
        Log.d("test", "snycTimeZone =" + snycTimeZone);
        /**
         "Etc/GMT+12"    -12:00   
         "Pacific/Apia"    -11:00   
         "Pacific/Honolulu"    -10:00   
         "Pacific/Marquesas"    -09:30   
         "America/Anchorage"    -09:00   
         "America/Los_Angeles"    -08:00   
         "America/Denver"    -07:00   
         "America/Mexico_City"    -06:00   
         "America/New_York"    -05:00   
         "America/Caracas"    -04:30   
         "America/Santiago"    -04:00   
         "America/St_Johns"    -03:30   
         "America/Thule"    -03:00 
         "Atlantic/South_Georgia"    -02:00 
         "Atlantic/Azores"    -01:00   
         "Europe/Dublin"    +00:00
         "Europe/Brussels"    +01:00   
         "Europe/Athens"    +02:00   
         "Asia/Baghdad"    +03:00 
         "Asia/Tehran"    +03:30 
         "Asia/Baku"    +04:00 
         "Asia/Kabul"    +04:30   
         "Asia/Yekaterinburg"    +05:00   
         "Asia/Calcutta"    +05:30   
         "Asia/Katmandu"    +05:45   
         "Asia/Almaty"    +06:00   
         "Asia/Rangoon"    +06:30   
         "Asia/Krasnoyarsk"    +07:00   
         "Asia/Hong_Kong"    +08:00   
         "Asia/Pyongyang"    +08:30   
         "Australia/Eucla"    +08:45   
         "Asia/Yakutsk"    +09:00   
         "Australia/Adelaide"    +09:30   
         "Australia/Sydney"    +10:00   
         "Australia/Lord_Howe" +10:30
         "Asia/Magadan"    +11:00 
         "Pacific/Auckland"    +12:00   
         "Pacific/Chatham"    +12:45   
         "Pacific/Tongatapu"    +13:00   
         "Pacific/Kiritimati"    +14:00  
         */
        if (snycTimeZone.equals("-12:00")) {
            return "Etc/GMT+12";
        } else if (snycTimeZone.equals("-11:00")) {
            return "Pacific/Apia";
        } else if (snycTimeZone.equals("-10:00")) {
            return "Pacific/Honolulu";
        } else if (snycTimeZone.equals("-09:30")) {
            return "Pacific/Marquesas";
        } else if (snycTimeZone.equals("-09:00")) {
            return "America/Anchorage";
        } else if (snycTimeZone.equals("-08:00")) {
            return "America/Los_Angeles";
        } else if (snycTimeZone.equals("-07:00")) {
            return "America/Denver";
        } else if (snycTimeZone.equals("-06:00")) {
            return "America/Mexico_City";
        } else if (snycTimeZone.equals("-05:00")) {
            return "America/New_York";
        } else if (snycTimeZone.equals("-04:30")) {
            return "America/Caracas";
        } else if (snycTimeZone.equals("-04:00")) {
            return "America/Santiago";
        } else if (snycTimeZone.equals("-03:30")) {
            return "America/St_Johns";
        } else if (snycTimeZone.equals("-03:00")) {
            return "America/Thule";
        } else if (snycTimeZone.equals("-02:00")) {
            return "Atlantic/South_Georgia";
        } else if (snycTimeZone.equals("-01:00")) {
            return "Atlantic/Azores";
        } else if (snycTimeZone.equals("+00:00")) {
            return "Europe/Dublin";
        } else if (snycTimeZone.equals("+01:00")) {
            return "Europe/Brussels";
        } else if (snycTimeZone.equals("+02:00")) {
            return "Europe/Athens";
        } else if (snycTimeZone.equals("+03:00")) {
            return "Asia/Baghdad";
        } else if (snycTimeZone.equals("+03:30")) {
            return "Asia/Tehran";
        } else if (snycTimeZone.equals("+04:00")) {
            return "Asia/Baku";
        } else if (snycTimeZone.equals("+04:30")) {
            return "Asia/Kabul";
        } else if (snycTimeZone.equals("+05:00")) {
            return "Asia/Yekaterinburg";
        } else if (snycTimeZone.equals("+05:30")) {
            return "Asia/Calcutta";
        } else if (snycTimeZone.equals("+05:45")) {
            return "Asia/Katmandu";
        } else if (snycTimeZone.equals("+06:00")) {
            return "Asia/Almaty";
        } else if (snycTimeZone.equals("+06:30")) {
            return "Asia/Rangoon";
        } else if (snycTimeZone.equals("+07:00")) {
            return "Asia/Krasnoyarsk";
        } else if (snycTimeZone.equals("+08:00")) {
            return "Asia/Hong_Kong";
        } else if (snycTimeZone.equals("+08:30")) {
            return "Asia/Pyongyang";
        } else if (snycTimeZone.equals("+08:45")) {
            return "Australia/Eucla";
        } else if (snycTimeZone.equals("+09:00")) {
            return "Asia/Yakutsk";
        } else if (snycTimeZone.equals("+09:30")) {
            return "Australia/Adelaide";
        } else if (snycTimeZone.equals("+10:00")) {
            return "Australia/Sydney";
        } else if (snycTimeZone.equals("+10:30")) {
            return "Australia/Lord_Howe";
        } else if (snycTimeZone.equals("+11:00")) {
            return "Asia/Magadan";
        } else if (snycTimeZone.equals("+12:00")) {
            return "Pacific/Auckland";
        } else if (snycTimeZone.equals("+12:45")) {
            return "Pacific/Chatham";
        } else if (snycTimeZone.equals("+13:00")) {
            return "Pacific/Tongatapu";
        } else if (snycTimeZone.equals("+14:00")) {
            return "Pacific/Kiritimati";
        }
        // Reached for any offset string the chain does not list, so callers must handle a null
        // zone ID.
        return null;
    }

    /**
     * Maps the same offset string to a second count with the sign reversed: zones east of UTC give
     * negative values and zones west give positive ones. For example, "+08:00" yields -28800 and
     * "-05:00" yields 18000.
     */
    public static int getTimeZoneValue() {
        // Fallback returned when no branch matches, for example for "-12:00" or "+05:45"; it is
        // the same value given for "+08:00".
        int defaultTimeZone = -28800;
        // 当前时区
        TimeZone timeZone = TimeZone.getDefault();
        // 获取UTC差值毫秒数
        long utcOffsetMillis = timeZone.getRawOffset();


        // Uses the same minute conversion and sign split as getSyncTimeZone, so both methods
        // compare the same string for a given default zone.
        long val = utcOffsetMillis / 60 / 1000;
        char sign = '+';
        if (val < 0) {
            sign = '-';
            val = -val;
        }
        StringBuilder builder = new StringBuilder(9);
        builder.append(sign);
        appendNumber(builder, 2, val / 60);
        // 每小时分钟差异
        builder.append(':');
        appendNumber(builder, 2, val % 60);
        String snycTimeZone = builder.toString();
        Log.d("test", "snycTimeZone =" + snycTimeZone);
        // Each value is the minute offset times 60 with its sign flipped: "-03:30" is 210 minutes,
        // and 210 × 60 = 12600.
        if (snycTimeZone.equals("-11:00")) {
            defaultTimeZone = 39600;
        } else if (snycTimeZone.equals("-10:00")) {
            defaultTimeZone = 36000;
        } else if (snycTimeZone.equals("-09:00")) {
            defaultTimeZone = 32400;
        } else if (snycTimeZone.equals("-08:00")) {
            defaultTimeZone = 28800;
        } else if (snycTimeZone.equals("-07:00")) {
            defaultTimeZone = 25200;
        } else if (snycTimeZone.equals("-06:00")) {
            defaultTimeZone = 21600;
        } else if (snycTimeZone.equals("-05:00")) {
            defaultTimeZone = 18000;
        } else if (snycTimeZone.equals("-04:00")) {
            defaultTimeZone = 14400;
        } else if (snycTimeZone.equals("-03:30")) {
            defaultTimeZone = 12600;
        } else if (snycTimeZone.equals("-03:00")) {
            defaultTimeZone = 10800;
        } else if (snycTimeZone.equals("-02:00")) {
            defaultTimeZone = 7200;
        } else if (snycTimeZone.equals("-01:00")) {
            defaultTimeZone = 3600;
        } else if (snycTimeZone.equals("+00:00")) {
            defaultTimeZone = 0;
        } else if (snycTimeZone.equals("+01:00")) {
            defaultTimeZone = -3600;
        } else if (snycTimeZone.equals("+02:00")) {
            defaultTimeZone = -7200;
        } else if (snycTimeZone.equals("+03:00")) {
            defaultTimeZone = -10800;
        } else if (snycTimeZone.equals("+03:30")) {
            defaultTimeZone = -12600;
        } else if (snycTimeZone.equals("+04:00")) {
            defaultTimeZone = -14400;
        } else if (snycTimeZone.equals("+04:30")) {
            defaultTimeZone = -16200;
        } else if (snycTimeZone.equals("+05:00")) {
            defaultTimeZone = -18000;
        } else if (snycTimeZone.equals("+05:30")) {
            defaultTimeZone = -19800;
        } else if (snycTimeZone.equals("+06:00")) {
            defaultTimeZone = -21600;
        } else if (snycTimeZone.equals("+07:00")) {
            defaultTimeZone = -25200;
        } else if (snycTimeZone.equals("+08:00")) {
            defaultTimeZone = -28800;
        } else if (snycTimeZone.equals("+09:00")) {
            defaultTimeZone = -32400;
        } else if (snycTimeZone.equals("+09:30")) {
            defaultTimeZone = -34200;
        } else if (snycTimeZone.equals("+10:00")) {
            defaultTimeZone = -36000;
        } else if (snycTimeZone.equals("+11:00")) {
            defaultTimeZone = -39600;
        } else if (snycTimeZone.equals("+12:00")) {
            defaultTimeZone = -43200;
        }
        return defaultTimeZone;
    }

    /**
     * Appends value in decimal, left-padded with zeros to count characters: count 2 and value 5
     * give "05", while 123 is appended whole because padding never truncates. The value is cast to
     * int first, so it must fit in an int.
     */
    private static void appendNumber(
        StringBuilder builder, long count, long value) {
        String string = Integer.toString((int) value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * True only when the current SSID is longer than five characters and its characters at indexes
     * 1 to 3 equal phoneConnectPrefix; a null or empty SSID gives false.
     */
    public static boolean isCameraAPMode(Context context, String phoneConnectPrefix) {
        boolean isCameraAPMode = false;
        //判断当前手机连接的WIFI
        String phoneConnectSSID = getPhoneConnectSSID(context);
        Log.d(TAG, "phoneConnectSSID: " + phoneConnectSSID);
        if (!TextUtils.isEmpty(phoneConnectSSID)
            && phoneConnectSSID.length() > 5) {
            // Index 0 is skipped because Android returns an SSID that decodes as UTF-8 wrapped in
            // double quotes, so for the reported name ABC123 in quotes this slice is ABC.
            String ssidPrefix = phoneConnectSSID.substring(1, 4);
            Log.d(TAG, "wifiInfos: str = " + ssidPrefix);

            // The comparison is exact and case-sensitive; a null phoneConnectPrefix never matches
            // and leaves the result false.
            if (ssidPrefix.equals(phoneConnectPrefix)) {
                isCameraAPMode = true;
            }
        }
        return isCameraAPMode;
    }

    /**
     * Reads the SSID of the current connection through the application context's WifiManager, and
     * returns null when that service lookup gives null.
     */
    public static String getPhoneConnectSSID(Context context) {
        String ssid = null;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The name is returned exactly as reported, quotes included, which is why
            // isCameraAPMode starts its slice at index 1.
            ssid = wifiInfo.getSSID(); //取得网络名称
        }
        return ssid;
    }

}
