/*
 * Sends RTVideoLocal's player calls to SimLocal, and reset, stopPlay and exit each stop its
 * playback.
 */
package com.rt.sim;

import com.rt.model.RTVideoLocal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native player of local video files behind RTVideoLocal (a renderer): SimLocal.
 */
@Implements(RTVideoLocal.class)
public class ShadowRTVideoLocal {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Resetter
    public static void reset() {
        SimLocal.stopPlay();
    }

    @Implementation
    protected static int startPlay(String url) {
        return SimLocal.startPlay(url);
    }

    @Implementation
    protected static void stopPlay() {
        SimLocal.stopPlay();
    }

    @Implementation
    protected static void exit() {
        SimLocal.stopPlay();
    }

    @Implementation
    protected static double getCurrentPosition() {
        return SimLocal.getCurrentPosition();
    }
}
