/*
 * Integer codes for audio formats: PCM 0, AAC 1, other 2, none -1.
 */
package com.rt.other.utils.audio;

public class RTAudioType {
    public static final int RT_AUDIO_TYPE_PCM = 0;
    public static final int RT_AUDIO_TYPE_AAC = 1;
    public static final int RT_AUDIO_TYPE_NONE = -1;
    public static final int RT_AUDIO_TYPE_OTHER = 2;

}
