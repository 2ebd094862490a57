package com.rt.sim;

import com.rt.model.RTVideoLive;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native video player behind RTVideoLive (a renderer): it draws nothing, and
 * reports what the player would, from the simulated cameras of SimCamera.
 */
@Implements(RTVideoLive.class)
public class ShadowRTVideoLive {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
