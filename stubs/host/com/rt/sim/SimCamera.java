package com.rt.sim;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the IP cameras and the native library that reaches them (a device and its SDK):
 * the simulated cameras of stubs/cameras.properties, their state, and the P2P sessions to them.
 * Answers go the way the library sends them: to the CallBack_* methods of the object given to
 * RTSetCallbackContext, found by name as JNI does, posted on the main looper.
 */
public class SimCamera {

    public static final String DATA_FILE = "stubs/cameras.properties";

    /** Bytes of video per second, as the cameras record and send it (and the local player times it). */
    public static final int BYTES_PER_SECOND = 16000;

    /** Session states as the library reports them. */
    public static final int CONNECTING = 0, CONNECTED = 2, INVALID_ID = 5, OFFLINE = 6, WRONG_PWD = 8, ONLINE = 10;

    /** One simulated camera: its values (from the data file, then as the app sets them). */
    public static class Device {
        public final String did;
        public final Map<String, String> values = new HashMap<>();

        Device(String did) {
            this.did = did;
        }

        public String get(String key) {
            String v = values.get(key);
            return v == null ? "" : v;
        }

        public int getInt(String key, int def) {
            String v = values.get(key);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        }

        public void put(String key, Object value) {
            values.put(key, String.valueOf(value));
        }

        public boolean reachable() {
            return getInt("online", 1) == 1;
        }
    }

    /** A P2P session: the account it was started with and whether the login passed. */
    public static class Session {
        public final String user;
        public final String pwd;
        public boolean loggedIn;

        Session(String user, String pwd) {
            this.user = user;
            this.pwd = pwd;
        }
    }

    static final Map<String, Device> devices = new LinkedHashMap<>();
    static final Map<String, Device> defaults = new LinkedHashMap<>();
    static final Map<String, Session> sessions = new HashMap<>();
    static Object callbackTarget;

    static {
        reset();
    }

    /** Puts every camera back to the data file's values, with no sessions and no callback target. */
    public static synchronized void reset() {
        devices.clear();
        sessions.clear();
        callbackTarget = null;
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(DATA_FILE)) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("simulated cameras: cannot read " + DATA_FILE, e);
        }
        for (String did : p.getProperty("cameras", "").split(",")) {
            did = did.trim();
            if (did.isEmpty()) {
                continue;
            }
            Device d = new Device(did);
            for (String key : p.stringPropertyNames()) {
                if (key.startsWith(did + ".")) {
                    d.values.put(key.substring(did.length() + 1), p.getProperty(key));
                }
            }
            devices.put(did, d);
        }
    }

    public static synchronized Device device(String did) {
        return did == null ? null : devices.get(did);
    }

    public static synchronized List<Device> devices() {
        return new ArrayList<>(devices.values());
    }

    public static synchronized Session session(String did) {
        return sessions.get(did);
    }

    /** The device, if the app is logged in to it. */
    public static synchronized Device loggedIn(String did) {
        Session s = sessions.get(did);
        return s != null && s.loggedIn ? devices.get(did) : null;
    }

    static synchronized void setCallbackTarget(Object target) {
        callbackTarget = target;
    }

    /** Calls target's CallBack_name(args) on the main looper after delayMs, as the library would. */
    public static void callbackDelayed(long delayMs, final String name, final Object... args) {
        final Object target;
        synchronized (SimCamera.class) {
            target = callbackTarget;
        }
        if (target == null) {
            return;
        }
        final Method method = find(target.getClass(), "CallBack_" + name, args.length);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (SimCamera.class) {
                    if (callbackTarget != target) {
                        return;
                    }
                }
                try {
                    method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("CallBack_" + name, e);
                }
            }
        }, delayMs);
    }

    public static void callback(String name, Object... args) {
        callbackDelayed(50, name, args);
    }

    private static Method find(Class<?> c, String name, int argc) {
        for (Method m : c.getDeclaredMethods()) {
            // This matches by name and argument count only, ignoring parameter types, and takes
            // the first such method. JNI looks a method up by its name and full signature, so an
            // overload that has the same number of arguments with other types is picked here,
            // whereas JNI would not pick it.
            if (m.getName().equals(name) && m.getParameterTypes().length == argc) {
                m.setAccessible(true);
                return m;
            }
        }
        throw new IllegalArgumentException("no " + name + " with " + argc + " arguments");
    }

    static void state(String did, int state) {
        callback("PPPPMsgNotify", did, 0, state);
    }

    /** RTStartPPPP: 0, then 2 for a camera that can be reached; 5 or 6 otherwise (all "lag" ms later). */
    static synchronized void startSession(String did, String user, String pwd) {
        sessions.remove(did);
        Device d = devices.get(did);
        long lag = d == null ? 0 : d.getInt("lag", 0);
        callbackDelayed(50 + lag, "PPPPMsgNotify", did, 0, CONNECTING);
        if (d == null) {
            callbackDelayed(300, "PPPPMsgNotify", did, 0, INVALID_ID);
        } else if (!d.reachable()) {
            callbackDelayed(300 + lag, "PPPPMsgNotify", did, 0, OFFLINE);
        } else {
            sessions.put(did, new Session(user, pwd));
            callbackDelayed(300 + lag, "PPPPMsgNotify", did, 0, CONNECTED);
        }
    }

    /** RTLoginPPPP: 10 when the session's account is the camera's, 8 when not. */
    static synchronized void login(String did) {
        Session s = sessions.get(did);
        Device d = devices.get(did);
        if (s == null || d == null) {
            return;
        }
        s.loggedIn = d.get("user").equals(s.user) && d.get("pwd").equals(s.pwd == null ? "" : s.pwd);
        state(did, s.loggedIn ? ONLINE : WRONG_PWD);
    }

    static synchronized void stopSession(String did) {
        sessions.remove(did);
    }

    static synchronized void free() {
        sessions.clear();
        callbackTarget = null;
    }

    /** RTStartSearch: each camera on the LAN reports itself once. */
    static synchronized void search() {
        long delay = 200;
        for (Device d : devices.values()) {
            if (d.reachable() && d.getInt("lan", 0) == 1) {
                callbackDelayed(delay, "SearchResult", d.get("mac"), d.get("name"), d.did, d.get("ip"), 8080);
                delay += 100;
            }
        }
    }

    /** The capabilities the camera reports after a login. */
    static void apability(String did) {
        Device d = loggedIn(did);
        if (d != null) {
            callback("P2PApabilityParams", did, "{\"p2pDevVersion\":\"" + d.get("version")
                    + "\",\"audioformat\":0,\"resolution\":1,\"isshowall\":" + d.getInt("isshowall", 1)
                    + ",\"extfunc\":{\"devicevoice\":" + d.getInt("devicevoice", 0) + "}}");
        }
    }

    /** What a camera does when its sensor sees something: see SimAlarm. */
    public static void alarm(String did, int type) {
        SimAlarm.alarm(did, type);
    }

    /** RTGetSystemParams 2: the picture settings (and power frequency, "mode"). */
    static void cameraParams(Device d) {
        callback("CameraParams", d.did, d.getInt("resolution", 1), d.getInt("brightness", 128),
                d.getInt("contrast", 128), d.getInt("hue", 128), d.getInt("saturation", 128),
                d.getInt("flip", 0), d.getInt("mainFram", 25), d.getInt("subFram", 15),
                d.getInt("mode", 0), d.getInt("ircut", 0), d.getInt("led", 0));
    }

    /** The RTCameraControl message codes the app sends, and the setting each one changes. */
    static final Map<Integer, String> CONTROLS = new HashMap<>();

    static {
        CONTROLS.put(1, "brightness");
        CONTROLS.put(2, "contrast");
        CONTROLS.put(3, "mode");
        CONTROLS.put(5, "flip");
        CONTROLS.put(14, "ircut");
        CONTROLS.put(15, "led");
    }

    /** RTCameraControl: keeps the new value and reports the settings again. */
    static void cameraControl(String did, int msg, int value) {
        Device d = loggedIn(did);
        if (d != null && CONTROLS.containsKey(msg)) {
            d.put(CONTROLS.get(msg), value);
            cameraParams(d);
        }
    }

    /** RTSetResolution: the stream changes size (Notify 97) and the settings say so. */
    static void resolution(String did, int resolution) {
        Device d = loggedIn(did);
        if (d != null) {
            d.put("resolution", resolution);
            callback("Notify", did, 97, resolution == 3 ? "1" : "0");
            cameraParams(d);
        }
    }
}
