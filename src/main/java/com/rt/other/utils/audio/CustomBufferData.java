package com.rt.other.utils.audio;

/**
 * One audio frame in a CustomBuffer: its head and its bytes (head.length of them are valid).
 */
public class CustomBufferData {
    public CustomBufferHead head;
    /**
     * This can be longer than head.length; bytes past it are not played.
     */
    public byte[] data;
}
