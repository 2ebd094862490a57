package com.rt;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rt.model.RTNativeCallBack;
import com.rt.sim.ShadowRTNativeCaller;
import com.rt.sim.ShadowRTVideoLive;
import com.rtp2p.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Puts the simulated cameras and the app's static parts back before each test, and runs the main
 * looper on Robolectric's clock while the app's own threads work.
 */
public class AppRule extends ExternalResource {

    @Override
    protected void before() {
        reset();
    }

    /**
     * The cameras as the data file has them (Robolectric runs no resetter of these shadows), a new
     * event bus (screens a test left open stay subscribed to the old one) and no native callback.
     */
    public static void reset() {
        ShadowRTNativeCaller.reset();
        ShadowRTVideoLive.reset();
        // No callback object from an earlier test survives into the next one.
        RTNativeCallBack.rtNativeCallBack = null;
        try {
            // EventBus.getDefault builds a new bus after this field is cleared. A library without
            // the field fails every test here.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list row at position of the screen's recycleView, laid out. */
    public static View row(Activity on, int position) {
        RecyclerView list = on.findViewById(R.id.recycleView);
        // The list is laid out at a fixed 1080 by 20000 so that rows far down have view holders. A
        // row that was not laid out has none, and this call then throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles the main looper for ms of Robolectric's clock, in steps, with real time for threads. */
    public static void settle(long ms) {
        // ms is covered in 50 ms steps and rounded up: settle(120) idles 150 ms. Each step also
        // sleeps 3 ms of real time, so settle(2000) gives the app's threads about 120 ms.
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
