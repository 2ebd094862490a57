/*
 * A lazily created singleton installs itself as the default uncaught-exception handler in init and
 * keeps the handler it replaced. On a crash it writes the device model, SDK level and stack trace
 * to a timestamped file, then passes the exception on. init must run first, or logDir is unset.
 */
package com.rt.other.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes each uncaught exception to crash_<time>.txt in the log folder, then hands it on to the
 * handler that was there before.
 */
public class CrashHandlerUtils implements Thread.UncaughtExceptionHandler {

    private static CrashHandlerUtils instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private String logDir;

    public static synchronized CrashHandlerUtils getInstance() {
        if (instance == null) {
            instance = new CrashHandlerUtils();
        }
        return instance;
    }

    public void init(Context context, String dir) {
        logDir = dir;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // This check stops a second init from storing this handler as its own predecessor, which
        // would make uncaughtException call itself without end; logDir is still updated.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure here, a null logDir included, is only logged, so the hand-on below still
        // runs.
        try {
            File dir = new File(logDir);
            dir.mkdirs();
            // Names have one-second resolution, so two crashes in the same second share a file,
            // and FileWriter overwrites it.
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".txt")));
            writer.println("model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT);
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            Log.d("CrashHandlerUtils", "crash log not written: " + e);
        }
        // With no earlier handler, the crash goes no further than the log file.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
