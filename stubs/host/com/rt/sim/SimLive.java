package com.rt.sim;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for what a camera does while it is watched live (part of the simulated cameras of
 * SimCamera): its live stream, recording that stream to a file on the phone, push to talk, and
 * pan-tilt with presets. State is kept per camera in SimCamera.Device: "live" (1 while the stream
 * runs), "rec" (the file being recorded), "talk" and "talkBytes" (sound received from the phone),
 * "pan", "tilt", "zoom", "focus" and "preset.N" (a stored "pan,tilt").
 */
public class SimLive {
    static final int REC_TICK_MS = 250;

    /** addIPcam in live mode: the camera streams to the player. */
    static synchronized void start(SimCamera.Device d) {
        d.put("live", 1);
    }

    /** RTStopLivestream: the camera's picture and sound stop. */
    static void stop(String did) {
        synchronized (ShadowRTVideoLive.audioOn) {
            ShadowRTVideoLive.audioOn.remove(did);
        }
        SimCamera.Device d = SimCamera.device(did);
        if (d != null) {
            synchronized (SimLive.class) {
                d.put("live", 0);
            }
        }
    }

    /** The player stops: no camera streams to it any more. */
    static synchronized void stopAll() {
        for (SimCamera.Device d : SimCamera.devices()) {
            d.put("live", 0);
        }
    }

    public static synchronized boolean isLive(String did) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        return d != null && d.getInt("live", 0) == 1;
    }

    /**
     * startRecVideo: creates the file, which grows while the camera's picture comes to the phone
     * (its live stream, or a file of its SD card playing), until stopRecVideo.
     */
    static int startRec(final String did, final String path) {
        final SimCamera.Device d = SimCamera.device(did);
        if (d == null) {
            return -1;
        }
        try {
            new FileOutputStream(path).close();
        } catch (IOException e) {
            return -1;
        }
        synchronized (SimLive.class) {
            d.put("rec", path);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (SimLive.class) {
                    if (!path.equals(d.get("rec"))) {
                        return;
                    }
                }
                if (isLive(did) || SimSdCard.isPlaying(did)) {
                    try (FileOutputStream out = new FileOutputStream(path, true)) {
                        out.write(new byte[SimCamera.BYTES_PER_SECOND * REC_TICK_MS / 1000]);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
                main.postDelayed(this, REC_TICK_MS);
            }
        }, REC_TICK_MS);
        return 0;
    }

    static synchronized int stopRec(String did) {
        SimCamera.Device d = SimCamera.device(did);
        if (d != null) {
            d.put("rec", "");
        }
        return 0;
    }

    /** RTStartTalk: the camera opens its speaker and says so (TalkReady). */
    static int startTalk(String did) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return -1;
        }
        synchronized (SimLive.class) {
            d.put("talk", 1);
        }
        SimCamera.callbackDelayed(100, "TalkReady", did, 0);
        return 0;
    }

    /** RTTalkAudioData: the camera plays the phone's sound while talk is open. */
    static synchronized int talkData(String did, int size) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null || d.getInt("talk", 0) != 1) {
            return -1;
        }
        d.put("talkBytes", d.getInt("talkBytes", 0) + size);
        return 0;
    }

    static synchronized int stopTalk(String did) {
        SimCamera.Device d = SimCamera.device(did);
        if (d != null) {
            d.put("talk", 0);
        }
        return 0;
    }

    /**
     * RTPTZControl: 0 up, 2 down, 4 left, 6 right move a step, 25 centres; 99/100 focus and
     * 101/102 zoom out/in; 28 + 2i stores the position as preset i, 29 + 2i goes back to it.
     */
    static synchronized int ptz(String did, int cmd) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return -1;
        }
        int pan = d.getInt("pan", 0), tilt = d.getInt("tilt", 0);
        if (cmd == 0 || cmd == 2) {
            tilt += cmd == 0 ? 1 : -1;
        } else if (cmd == 4 || cmd == 6) {
            pan += cmd == 6 ? 1 : -1;
        } else if (cmd == 25) {
            pan = 0;
            tilt = 0;
        } else if (cmd >= 99 && cmd <= 102) {
            String key = cmd <= 100 ? "focus" : "zoom";
            d.put(key, d.getInt(key, 0) + (cmd % 2 == 0 ? 1 : -1));
        } else if (cmd >= 30 && cmd % 2 == 0) {
            d.put("preset." + (cmd - 28) / 2, pan + "," + tilt);
        } else if (cmd >= 31) {
            String preset = d.get("preset." + (cmd - 29) / 2);
            if (!preset.isEmpty()) {
                pan = Integer.parseInt(preset.split(",")[0]);
                tilt = Integer.parseInt(preset.split(",")[1]);
            }
        }
        d.put("pan", pan);
        d.put("tilt", tilt);
        return 0;
    }
}
