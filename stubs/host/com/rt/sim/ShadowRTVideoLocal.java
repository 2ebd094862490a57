package com.rt.sim;

import com.rt.model.RTVideoLocal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native player of local video files behind RTVideoLocal (a renderer).
 */
@Implements(RTVideoLocal.class)
public class ShadowRTVideoLocal {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
