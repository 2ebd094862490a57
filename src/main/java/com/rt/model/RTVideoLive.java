package com.rt.model;

import android.view.Surface;

/**
 * Static JNI bridge to the native player of live and SD-card video: one player per process,
 * drawing each camera's picture on the surface given to DrawInit. Its natives are in the library
 * that RTNativeCaller loads, so that class is initialised first.
 */
public class RTVideoLive {

    static {
        try {
            // Initialising RTNativeCaller runs its static block, which loads the library before
            // any native here is linked.
            Class.forName(RTNativeCaller.class.getName());
        } catch (ClassNotFoundException e) {
            // A missing class makes this class fail to initialise, so the error surfaces at its
            // first use.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static native void init();

    public static native void exit();

    public static native void startPlay();

    public static native void stopPlay();

    /**
     * liveType 1 live, 2 playback; mode 0 starts the live stream, 1 is fed by RTStartPlayBack.
     */
    public static native void addIPcam(String sDID, int liveType, int videoFormat, int audioFormat, int mode);

    public static native void DrawInit(String sDID, Surface surface);

    public static native void setAudioOpenState(String sDID, int open);

    public static native int startRecVideo(String sDID, String path, int fps, int flag);

    public static native int stopRecVideo(String sDID);

    /**
     * Bytes of the stream played so far.
     */
    public static native int getDisplayTraffic(String sDID);

    public static native int getQueueSize(String sDID, int type);

    public static native void clearQueueSize(String sDID, int type);
}
