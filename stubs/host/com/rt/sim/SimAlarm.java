package com.rt.sim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The alarms of the simulated cameras (stand-in for the device's motion and sensor alarms): on an
 * alarm the camera keeps a picture (alarmSnap=1) and/or a recording of alarmRec seconds on its card,
 * as the entries "name,start,stop" of its value "alarmFiles" (a recording is also a file of its SD
 * card, see SimSdCard), and tells a logged-in app about it. It lists what it keeps (RTSetCacheSnap)
 * and sends a picture on request.
 */
public class SimAlarm {

    /** What a camera does when its sensor sees something (the start's step alarm:DID[:TYPE]). */
    public static void alarm(String did, int type) {
        SimCamera.Device d = SimCamera.device(did);
        if (d == null || !d.reachable()) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now * 1000));
        int rec = d.getInt("alarmRec", 0);
        String pic = "NULL";
        if (d.getInt("alarmSnap", 1) == 1) {
            pic = "P_" + stamp + "_" + type + ".jpg";
            keep(d, pic, now, now);
        }
        if (rec > 0) {
            String video = "P_" + stamp + "_02_0_" + rec + ".mp4";
            keep(d, video, now, now + rec);
            String sd = d.get("sd");
            d.put("sd", (sd.isEmpty() ? "" : sd + ";") + "0," + stamp.substring(8) + ",02," + rec);
            if (pic.equals("NULL")) {
                pic = video;
            }
        }
        if (SimCamera.loggedIn(did) != null) {
            SimCamera.callback("Alarm", did, pic, type, now, rec > 0 ? now : 0L, rec > 0 ? now + rec : 0L);
        }
    }

    static void keep(SimCamera.Device d, String name, long start, long stop) {
        String files = d.get("alarmFiles");
        d.put("alarmFiles", (files.isEmpty() ? "" : files + ";") + name + "," + start + "," + stop);
    }

    /** The kept files, each {name, start, stop}. */
    static List<String[]> files(SimCamera.Device d) {
        List<String[]> list = new ArrayList<>();
        for (String entry : d.get("alarmFiles").split(";")) {
            if (!entry.isEmpty()) {
                list.add(entry.split(","));
            }
        }
        return list;
    }

    /** The kept file that a request names (with or without the card's folder). */
    static String[] find(SimCamera.Device d, String name) {
        for (String[] f : files(d)) {
            if (name != null && (name.equals(f[0]) || name.endsWith("/" + f[0]))) {
                return f;
            }
        }
        return null;
    }

    static int size(String[] f) {
        return f[0].endsWith(".jpg") ? jpeg(f).length
                : (int) (Long.parseLong(f[2]) - Long.parseLong(f[1])) * SimCamera.BYTES_PER_SECOND;
    }

    /** The picture as the camera took it: a colour of its time, and its name on it. */
    static byte[] jpeg(String[] f) {
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        long t = Long.parseLong(f[1]);
        bitmap.eraseColor(Color.rgb((int) (t * 37 % 200), (int) (t * 11 % 200), 120));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(20);
        new Canvas(bitmap).drawText(f[0], 10, 170, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** RTSetCacheSnap: one record per kept file, stop time last. */
    static void cacheSnap(String did) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return;
        }
        long delay = 200;
        for (String[] f : files(d)) {
            SimCamera.callbackDelayed(delay += 50, "GetCacheSnapFile", did, f[0], size(f),
                    (int) Long.parseLong(f[1]), (int) Long.parseLong(f[2]));
        }
    }

    /** RTStartDownLoadPicture: the whole picture in one piece. */
    static void downloadPicture(String did, String name) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        String[] f = d == null ? null : find(d, name);
        if (f != null && f[0].endsWith(".jpg")) {
            byte[] jpeg = jpeg(f);
            SimCamera.callbackDelayed(300, "PictureStream", did, name, jpeg, jpeg.length, 1);
        }
    }
}
