/*
 * Java wrapper over a native AAC encoder: open stores the native handle, and encode and close pass
 * that handle to the JNI calls, so open must succeed first.
 */
package com.rt.other.utils.audio;

import android.util.Log;

public class AACEncoder {

    private long handle = 0;

    public AACEncoder() {
    }

    public int open(int sample_rate, int channels) {
        handle = JNIOpen(sample_rate, channels);
        Log.d("AAC", "open: handle:" + Long.toHexString(handle).toUpperCase());
        // Any handle above zero counts as success and returns 0; zero or a negative handle returns
        // -1.
        if (handle > 0) {
            return 0;
        } else {
            return -1;
        }
    }

    public int close() {
        return JNIClose(handle);
    }

    public int encode(byte[] pcm_buf, byte[] aac_buf) {
        return JNIEncode(handle, pcm_buf, aac_buf);
    }

    public native long JNIOpen(int sample_rate, int channels);

    public native int JNIClose(long handle);

    public native int JNIEncode(long handle, byte[] pcm_buf, byte[] aac_buf);
}
