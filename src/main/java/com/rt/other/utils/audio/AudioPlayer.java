package com.rt.other.utils.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

/**
 * Plays the camera's decoded audio: a thread takes the frames queued in a CustomBuffer, oldest
 * first, and writes them to an AudioTrack (8 kHz mono 16-bit PCM, the cameras' audio format).
 */
public class AudioPlayer {

    static final int SAMPLE_RATE = 8000;

    private final CustomBuffer audioBuffer;
    private AudioTrack audioTrack;
    private Thread playThread;
    private volatile boolean isPlaying = false;

    public AudioPlayer(CustomBuffer audioBuffer) {
        this.audioBuffer = audioBuffer;
    }

    /**
     * Starts playing; a second call while playing does nothing.
     */
    public synchronized void AudioPlayStart() {
        if (isPlaying) {
            return;
        }
        // getMinBufferSize returns a negative error code when it fails. Then 2048 bytes is used.
        int minSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minSize <= 0) {
            minSize = 2048;
        }
        // The buffer is twice the minimum size. For example, a minimum of 1024 bytes gives 2048.
        final AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minSize * 2, AudioTrack.MODE_STREAM);
        // On failure isPlaying stays false, so a later call can try again.
        if (track.getState() != AudioTrack.STATE_INITIALIZED) {
            Log.d("audio", "AudioTrack init failed");
            track.release();
            return;
        }
        track.play();
        // The thread writes to the local track, not the field, so it does not read audioTrack
        // after stop clears it.
        audioTrack = track;
        isPlaying = true;
        playThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isPlaying) {
                    CustomBufferData data = audioBuffer.RemoveData();
                    // When the queue is empty, the thread checks again every 10 ms. An interrupt
                    // ends the thread.
                    if (data == null) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            return;
                        }
                        continue;
                    }
                    // Only head.length bytes of the array are valid.
                    track.write(data.data, 0, data.head.length);
                }
            }
        });
        playThread.start();
    }

    /**
     * Stops the thread and releases the AudioTrack; calling it when stopped does nothing.
     */
    public synchronized void AudioPlayStop() {
        if (!isPlaying) {
            return;
        }
        // This is cleared first so the loop ends. join waits at most 500 ms before the track is
        // stopped and released.
        isPlaying = false;
        try {
            playThread.join(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        playThread = null;
        audioTrack.stop();
        audioTrack.release();
        audioTrack = null;
    }
}
