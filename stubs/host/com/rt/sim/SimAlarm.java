package com.rt.sim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The alarms of the simulated cameras (stand-in for the device's motion and sensor alarms): on an
 * alarm the camera keeps a picture (alarmSnap=1) and/or a recording of alarmRec seconds on its card,
 * as the entries "name,start,stop" of its value "alarmFiles", and tells a logged-in app about it.
 * It lists what it keeps (RTSetCacheSnap) and sends a picture or a recording on request.
 */
public class SimAlarm {

    static final int CHUNK = 16000, CHUNK_MS = 100;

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
                : (int) (Long.parseLong(f[2]) - Long.parseLong(f[1])) * SimLocal.BYTES_PER_SECOND;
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

    /** The download running for each camera. */
    static final Map<String, Runnable> downloads = new HashMap<>();

    /**
     * RTStartDownLoadVideo of an alarm recording: its state and size, then the bytes in chunks (the
     * first with endFlag 2, the last with 0); state 1 when the camera has no such file.
     */
    static void downloadVideo(final String did, final String path) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        final String[] f = d == null ? null : find(d, path);
        if (f == null || !f[0].endsWith(".mp4")) {
            SimCamera.callback("DownLoadFile", did, path, 1, 0, 0);
            return;
        }
        final int size = size(f);
        SimCamera.callback("DownLoadFile", did, path, 0, 2, size);
        Runnable chunks = new Runnable() {
            int sent;

            @Override
            public void run() {
                synchronized (downloads) {
                    if (downloads.get(did) != this || SimCamera.loggedIn(did) == null) {
                        return;
                    }
                }
                int len = Math.min(CHUNK, size - sent);
                byte[] chunk = new byte[len];
                for (int i = 0; i < len; i++) {
                    chunk[i] = (byte) (sent + i);
                }
                int flag = sent == 0 ? 2 : sent + len == size ? 0 : 1;
                sent += len;
                SimCamera.callbackDelayed(0, "VideoStream", did, f[0], chunk, len, flag);
                if (sent < size) {
                    new Handler(Looper.getMainLooper()).postDelayed(this, CHUNK_MS);
                }
            }
        };
        synchronized (downloads) {
            downloads.put(did, chunks);
        }
        new Handler(Looper.getMainLooper()).postDelayed(chunks, 100);
    }

    static void stopDownload(String did) {
        synchronized (downloads) {
            downloads.remove(did);
        }
    }
}
