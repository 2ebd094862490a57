package com.rt;

import android.os.Looper;

import com.rt.model.RTNativeCallBack;

import org.junit.rules.ExternalResource;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Puts the app's static parts back before each test, and runs the main
 * looper on Robolectric's clock while the app's own threads work.
 */
public class AppRule extends ExternalResource {

    /** The simulated cameras are reset by their shadows; the app's native callback is not. */
    @Override
    protected void before() {
        RTNativeCallBack.rtNativeCallBack = null;
    }

    /** Idles the main looper for ms of Robolectric's clock, in steps, with real time for threads. */
    public static void settle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
