package com.rt.other.utils.audio;

/**
 * Head of one queued audio frame: the start code that marks it and the number of valid bytes in
 * its data.
 */
public class CustomBufferHead {
    /**
     * The live view's audio callback sets this to
     * TFCardVideoPlayPresenter.AUDIO_BUFFER_START_CODE.
     */
    public int startcode;
    public int length;
}
