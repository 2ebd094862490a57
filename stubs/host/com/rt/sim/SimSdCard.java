package com.rt.sim;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the SD card of a simulated camera (see SimCamera): the recordings of its "sd" value
 * in stubs/cameras.properties, listed by day and type a page at a time, the record calendar,
 * playback of a file (Notify 96, then the bytes played so far) and downloads in chunks.
 */
public class SimSdCard {
    static final int CHUNK = 32000, CHUNK_MS = 100;
    static final String ALARM_LOG_PREFIX = "/bin/vs/sd/rec/";

    /** One recording: its start, type (1 normal, 2 alarm, 8 time-lapse) and length; a damaged one cannot be read. */
    static class Rec {
        final Calendar start = Calendar.getInstance();
        int type, seconds;
        boolean damaged;

        String name() {
            return String.format("/mnt/sd0/%1$tY%1$tm%1$td/record/P_%1$tH%1$tM%1$tS_%2$02d_0_%3$d.mp4", start, type, seconds);
        }

        /** The same file as the alarm log names it. */
        String plainName() {
            return String.format("P_%1$tY%1$tm%1$td%1$tH%1$tM%1$tS_%2$02d_0_%3$d.mp4", start, type, seconds);
        }

        int size() {
            return seconds * SimCamera.BYTES_PER_SECOND;
        }

        int secondOfDay() {
            return start.get(Calendar.HOUR_OF_DAY) * 3600 + start.get(Calendar.MINUTE) * 60 + start.get(Calendar.SECOND);
        }
    }

    /**
     * The card's files, oldest first, from entries "DAY,HHMMSS,TYPE,SECONDS[!][,COUNT]" joined by ";":
     * DAY 0 is today, COUNT files follow back to back, "!" marks a damaged file.
     */
    static List<Rec> files(SimCamera.Device d) {
        List<Rec> files = new ArrayList<>();
        for (String entry : d.get("sd").split(";")) {
            String[] f = entry.trim().split(",");
            if (f.length < 4) {
                continue;
            }
            int count = f.length > 4 ? Integer.parseInt(f[4]) : 1;
            for (int i = 0; i < count; i++) {
                Rec r = new Rec();
                r.type = Integer.parseInt(f[2]);
                r.damaged = f[3].endsWith("!");
                r.seconds = Integer.parseInt(f[3].replace("!", ""));
                r.start.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(f[0]));
                r.start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(f[1].substring(0, 2)));
                r.start.set(Calendar.MINUTE, Integer.parseInt(f[1].substring(2, 4)));
                r.start.set(Calendar.SECOND, Integer.parseInt(f[1].substring(4, 6)) + i * r.seconds);
                r.start.set(Calendar.MILLISECOND, 0);
                files.add(r);
            }
        }
        Collections.sort(files, new Comparator<Rec>() {
            @Override
            public int compare(Rec a, Rec b) {
                return a.start.compareTo(b.start);
            }
        });
        return files;
    }

    /** The file by either of its names, with or without the alarm log's folder. */
    static Rec find(SimCamera.Device d, String name) {
        if (name.startsWith(ALARM_LOG_PREFIX)) {
            name = name.substring(ALARM_LOG_PREFIX.length());
        }
        for (Rec r : files(d)) {
            if (r.name().equals(name) || r.plainName().equals(name)) {
                return r;
            }
        }
        return null;
    }

    /**
     * RTGetSDCardRecordFileListNew: the files of type (3 all) started between start and end, page
     * (from 1) of pageSize, one callback each. Page 1 leads with a summary that counts itself in
     * fileCount and fileTotalCount; every file carries the total plus one; nothing left: one 0/0.
     */
    static void list(String did, String start, String end, int page, int type, int pageSize) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return;
        }
        List<Rec> day = new ArrayList<>();
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
            long from = f.parse(start).getTime(), to = f.parse(end).getTime();
            for (Rec r : files(d)) {
                long t = r.start.getTimeInMillis();
                if (t >= from && t <= to && (type == 3 || r.type == type)) {
                    day.add(r);
                }
            }
        } catch (ParseException e) {
            return;
        }
        int first = (page - 1) * pageSize, n = Math.max(0, Math.min(pageSize, day.size() - first));
        if (n == 0) {
            SimCamera.callback("RecordFileSearchResult", did, "", 0, 0, 0, 0, 0, 0);
            return;
        }
        int total = day.size() + 1, count = page == 1 ? n + 1 : n;
        if (page == 1) {
            SimCamera.callback("RecordFileSearchResult", did, "/mnt/sd0/" + start.substring(0, 8) + "/record", 0, 0, 0, 0, count, total);
        }
        for (Rec r : day.subList(first, first + n)) {
            SimCamera.callback("RecordFileSearchResult", did, r.name(), r.size(), r.secondOfDay(), r.secondOfDay() + r.seconds,
                    r.seconds, count, total);
        }
    }

    /** RTGetSDRecordCalendar: bit i set when day i+1 of month (1-12) of this year has files. */
    static void calendar(String did, int month) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return;
        }
        int year = Calendar.getInstance().get(Calendar.YEAR), mask = 0;
        for (Rec r : files(d)) {
            if (r.start.get(Calendar.YEAR) == year && r.start.get(Calendar.MONTH) + 1 == month) {
                mask |= 1 << (r.start.get(Calendar.DAY_OF_MONTH) - 1);
            }
        }
        SimCamera.callback("GetRecordCalendar", did, mask);
    }

    /** RTStartPlayBack: a readable file plays from second on (Notify 96 when the picture shows). */
    static void play(String did, String name, int second) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        Rec r = d == null ? null : find(d, name);
        if (r == null || r.damaged) {
            return;
        }
        d.put("play", name);
        d.put("play.from", second);
        d.put("play.at", SystemClock.uptimeMillis());
        SimCamera.callbackDelayed(300, "Notify", did, 96, "");
    }

    static void stopPlay(String did) {
        SimCamera.Device d = SimCamera.device(did);
        if (d != null) {
            d.put("play", "");
        }
    }

    /** getDisplayTraffic: the bytes of the file played so far, growing with time up to its size. */
    static int traffic(String did) {
        SimCamera.Device d = SimCamera.device(did);
        Rec r = d == null || d.get("play").isEmpty() ? null : find(d, d.get("play"));
        if (r == null) {
            return 0;
        }
        long played = d.getInt("play.from", 0) * (long) SimCamera.BYTES_PER_SECOND
                + (SystemClock.uptimeMillis() - Long.parseLong(d.get("play.at"))) * SimCamera.BYTES_PER_SECOND / 1000;
        return (int) Math.min(r.size(), played);
    }

    /** Whether a file plays to the phone: from RTStartPlayBack until its end or RTStopPlayBack. */
    static boolean isPlaying(String did) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        Rec r = d == null || d.get("play").isEmpty() ? null : find(d, d.get("play"));
        return r != null && traffic(did) < r.size();
    }

    /**
     * RTStartDownLoadVideo: DownLoadFile (0 and the size, or 1 for a file missing or damaged), then
     * the file's bytes in VideoStream chunks flagged 2 first, 1 between, 0 last, until stopped.
     */
    static void download(final String did, final String path) {
        final SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return;
        }
        Rec r = find(d, path);
        if (r == null || r.damaged) {
            SimCamera.callback("DownLoadFile", did, path, 1, r == null ? 0 : r.type, r == null ? 0 : r.size());
            return;
        }
        final int size = r.size();
        d.put("download", path);
        SimCamera.callback("DownLoadFile", did, path, 0, r.type, size);
        final Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            int sent;

            @Override
            public void run() {
                if (SimCamera.loggedIn(did) != d || !path.equals(d.get("download"))) {
                    return;
                }
                int len = Math.min(CHUNK, size - sent);
                byte[] bytes = new byte[len];
                for (int i = 0; i < len; i++) {
                    bytes[i] = (byte) (sent + i);
                }
                int flag = sent == 0 ? 2 : sent + len == size ? 0 : 1;
                sent += len;
                SimCamera.callbackDelayed(0, "VideoStream", did, path, bytes, len, flag);
                if (flag == 0) {
                    d.put("download", "");
                } else {
                    main.postDelayed(this, CHUNK_MS);
                }
            }
        }, CHUNK_MS);
    }

    static void stopDownload(String did, String path) {
        SimCamera.Device d = SimCamera.device(did);
        if (d != null && d.get("download").equals(path)) {
            d.put("download", "");
        }
    }
}
