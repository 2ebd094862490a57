package com.rt.sim;

import android.os.SystemClock;

import java.io.File;

/**
 * The native player of the phone's own video files (a renderer) behind RTVideoLocal: it draws
 * nothing; it opens the file, reports whether it opened and its length (recordings and downloads
 * are written at SimCamera.BYTES_PER_SECOND), and its position advances with the clock while it plays.
 */
public class SimLocal {

    static long startedAt = -1;
    static int total;

    /** Opens the file: VideoInfo 98 (1 opened, 0 not), then 99 with its seconds. */
    static synchronized int startPlay(String path) {
        File file = new File(path == null ? "" : path);
        boolean ok = file.isFile() && file.canRead();
        total = ok ? (int) (file.length() / SimCamera.BYTES_PER_SECOND) : 0;
        startedAt = ok ? SystemClock.uptimeMillis() : -1;
        SimCamera.callback("VideoInfo", 98, ok ? 1 : 0);
        if (ok) {
            SimCamera.callback("VideoInfo", 99, total);
        }
        return ok ? 0 : -1;
    }

    static synchronized void stopPlay() {
        startedAt = -1;
    }

    /** Seconds played, up to the end; 0 when nothing plays. */
    static synchronized double getCurrentPosition() {
        return startedAt < 0 ? 0 : Math.min(total, (SystemClock.uptimeMillis() - startedAt) / 1000.0);
    }
}
