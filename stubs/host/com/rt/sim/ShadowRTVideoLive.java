package com.rt.sim;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.rt.model.RTVideoLive;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the native video player behind RTVideoLive (a renderer): it reports what the player
 * would, from the simulated cameras of SimCamera: the picture shown (Notify 96) once a live camera
 * is added, and the camera's sound while it is on. Its picture is plain: while a camera's picture
 * comes (live or from its SD card), a frame of the camera's own colour is drawn, FRAME_MS apart, on
 * the surface that DrawInit bound to it (see ShadowTextureView).
 */
@Implements(RTVideoLive.class)
public class ShadowRTVideoLive {

    static final Set<String> audioOn = new HashSet<>();
    static final int AUDIO_FRAME_MS = 100, FRAME_MS = 100;
    static final Map<String, Surface> drawOn = new HashMap<>();

    @Implementation
    protected static void __staticInitializer__() {
    }

    public static void reset() {
        synchronized (audioOn) {
            audioOn.clear();
        }
        synchronized (drawOn) {
            drawOn.clear();
        }
    }

    @Implementation
    protected static void init() {
    }

    @Implementation
    protected static void startPlay() {
    }

    @Implementation
    protected static void stopPlay() {
        synchronized (audioOn) {
            audioOn.clear();
        }
        synchronized (drawOn) {
            drawOn.clear();
        }
        SimLive.stopAll();
    }

    @Implementation
    protected static void exit() {
        stopPlay();
    }

    /** Mode 0 (live) starts the camera's stream; mode 1 is fed by RTStartPlayBack. */
    @Implementation
    protected static void addIPcam(String sDID, int liveType, int videoFormat, int audioFormat, int mode) {
        SimCamera.Device d = SimCamera.loggedIn(sDID);
        if (mode == 0 && d != null) {
            SimLive.start(d);
            SimCamera.callbackDelayed(300, "Notify", sDID, 96, "");
            SimCamera.callbackDelayed(300, "Notify", sDID, 97, d.getInt("resolution", 1) == 3 ? "1" : "0");
        }
    }

    /** The camera's picture is drawn on this surface from now on, until the player stops. */
    @Implementation
    protected static void DrawInit(String sDID, Surface surface) {
        synchronized (drawOn) {
            if (drawOn.isEmpty()) {
                final Handler main = new Handler(Looper.getMainLooper());
                main.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (drawOn) {
                            if (drawOn.isEmpty()) {
                                return;
                            }
                            for (Map.Entry<String, Surface> d : drawOn.entrySet()) {
                                if (SimLive.isLive(d.getKey()) || SimSdCard.isPlaying(d.getKey())) {
                                    ShadowTextureView.draw(d.getValue(), 0xFF000000 | d.getKey().hashCode());
                                }
                            }
                        }
                        main.postDelayed(this, FRAME_MS);
                    }
                }, FRAME_MS);
            }
            drawOn.put(sDID, surface);
        }
    }

    /** While on, the camera's sound (8 kHz, 16-bit mono PCM) arrives a frame every 100 ms. */
    @Implementation
    protected static void setAudioOpenState(final String sDID, int open) {
        synchronized (audioOn) {
            if (open != 1) {
                audioOn.remove(sDID);
                return;
            }
            if (!audioOn.add(sDID)) {
                return;
            }
        }
        final Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            int frame;

            @Override
            public void run() {
                synchronized (audioOn) {
                    if (!audioOn.contains(sDID) || SimCamera.loggedIn(sDID) == null) {
                        return;
                    }
                }
                byte[] pcm = new byte[8000 * 2 * AUDIO_FRAME_MS / 1000];
                for (int i = 0; i < pcm.length / 2; i++) {
                    int t = frame * pcm.length / 2 + i;
                    short v = (short) (3000 * Math.sin(2 * Math.PI * 440 * t / 8000.0));
                    pcm[2 * i] = (byte) v;
                    pcm[2 * i + 1] = (byte) (v >> 8);
                }
                frame++;
                SimCamera.callbackDelayed(0, "AudioStream", sDID, pcm, pcm.length);
                main.postDelayed(this, AUDIO_FRAME_MS);
            }
        }, AUDIO_FRAME_MS);
    }

    @Implementation
    protected static int getQueueSize(String sDID, int type) {
        return 0;
    }

    // sdcard
    @Implementation
    protected static int getDisplayTraffic(String sDID) {
        return SimSdCard.traffic(sDID);
    }

    // live
    @Implementation
    protected static int startRecVideo(String sDID, String path, int fps, int flag) {
        return SimLive.startRec(sDID, path);
    }

    @Implementation
    protected static int stopRecVideo(String sDID) {
        return SimLive.stopRec(sDID);
    }
}
