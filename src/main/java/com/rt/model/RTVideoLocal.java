package com.rt.model;

import android.view.Surface;

/**
 * Static JNI bridge to the native player of the phone's own video files. Opening a file reports
 * through RTNativeCallBack.CallBack_VideoInfo: type 98 with 1 or 0 (opened or not), then 99 with
 * the total time.
 */
public class RTVideoLocal {

    static {
        try {
            // The order is the same as in RTVideoLive: RTNativeCaller's static block must load the
            // library before these natives link.
            Class.forName(RTNativeCaller.class.getName());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static native void init();

    public static native void exit();

    public static native int startPlay(String url);

    public static native void stopPlay();

    public static native double getCurrentPosition();

    public static native void DrawInit(Surface surface);

    public static native void onSurfaceCreated();

    public static native void onSurfaceChanged(int width, int height);

    public static native void onDrawFrame();
}
