package com.rt.sim;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the Wi-Fi side of the simulated cameras (see SimCamera): the networks around them
 * (net.* in stubs/cameras.properties), the one each camera is on (its "ssid"; none for a camera
 * that waits for one), smartlink (such a camera joins the network the phone sends, when the key
 * fits, and answers the search), and the network settings: address (65), Wi-Fi (67), the
 * networks it sees (20) and the Wi-Fi set, after which it leaves and joins the new network.
 */
public class SimWifi {

    /** Time a camera takes to join a network, and to leave one after a Wi-Fi set. */
    static final int JOIN_MS = 2000, LEAVE_MS = 1000;

    /** A Wi-Fi network: security (0 none, 1 WEP, 2 WPA), key, router address, channel, signal (dBm), MAC. */
    static class Net {
        String ssid, key, gateway, mac;
        int security, channel, signal;

        boolean admits(int authtype, String key) {
            return security == 0 || (security == authtype && this.key.equals(key));
        }
    }

    static Map<String, Net> networks;

    static synchronized Map<String, Net> networks() {
        if (networks == null) {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(SimCamera.DATA_FILE)) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            networks = new LinkedHashMap<>();
            for (String ssid : p.getProperty("networks", "").split(",")) {
                String[] v = p.getProperty("net." + ssid.trim()).split(",", -1);
                Net net = new Net();
                net.ssid = ssid.trim();
                net.security = Integer.parseInt(v[0]);
                net.key = v[1];
                net.gateway = v[2];
                net.channel = Integer.parseInt(v[3]);
                net.signal = Integer.parseInt(v[4]);
                net.mac = v[5];
                networks.put(net.ssid, net);
            }
        }
        return networks;
    }

    static void later(long ms, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    /** The camera is on the network now: it takes an address there and can be reached. */
    static void join(SimCamera.Device d, Net net, String key) {
        d.put("ssid", net.ssid);
        d.put("wifikey", key);
        d.put("ip", address(d, net));
        d.put("online", 1);
    }

    /** The camera's address on a network: the router's subnet, the camera's own host number. */
    static String address(SimCamera.Device d, Net net) {
        String ip = d.get("ip");
        return net.gateway.substring(0, net.gateway.lastIndexOf('.')) + ip.substring(ip.lastIndexOf('.'));
    }

    /** SmartStartConnection: a camera on no network joins the one the phone sends, then answers the search. */
    static void smartStart(final String ssid, final String key) {
        final Net net = networks().get(ssid);
        for (final SimCamera.Device d : SimCamera.devices()) {
            if (d.get("ssid").isEmpty() && net != null && (net.security == 0 || net.key.equals(key))) {
                later(JOIN_MS, new Runnable() {
                    @Override
                    public void run() {
                        join(d, net, key);
                        d.put("lan", 1);
                        SimCamera.callback("SearchResult", d.get("mac"), d.get("name"), d.did, d.get("ip"), 8080);
                    }
                });
            }
        }
    }

    /** RTGetSystemParams 65: the camera's address on its network. */
    static void network(SimCamera.Device d) {
        Net net = networks().get(d.get("ssid"));
        String gateway = net == null ? "" : net.gateway;
        SimCamera.callback("NetworkParams", d.did, net == null ? d.get("ip") : address(d, net), "255.255.255.0",
                gateway, gateway, "0.0.0.0", 1, 8080, 554);
    }

    /** RTGetSystemParams 67: the Wi-Fi the camera is on, its key in key1 (WEP) or wpa_psk (WPA). */
    static void wifi(SimCamera.Device d) {
        Net net = networks().get(d.get("ssid"));
        int auth = net == null ? 0 : net.security;
        int channel = net == null ? 0 : net.channel;
        int quality = net == null ? 0 : Math.min(100, 2 * (net.signal + 100));
        String key = d.values.containsKey("wifikey") || net == null ? d.get("wifikey") : net.key;
        SimCamera.callback("WifiParams", d.did, 1, d.get("ssid"), channel, 0, auth, 0, 0, 0, quality,
                auth == 1 ? key : "", "", "", "", 0, 0, 0, 0, auth == 2 ? key : "");
    }

    /** RTGetSystemParams 20: one result per network the camera sees, bEnd 1 on the last. */
    static void scan(SimCamera.Device d) {
        List<Net> seen = new ArrayList<>(networks().values());
        for (int i = 0; i < seen.size(); i++) {
            Net n = seen.get(i);
            SimCamera.callbackDelayed(100 + 50 * i, "WifiScanResult", d.did, n.ssid, n.mac, n.security,
                    n.signal, n.signal, 0, n.channel, i == seen.size() - 1 ? 1 : 0);
        }
    }

    /**
     * RTWifiSetting: a key the security needs (WEP: any, WPA: 8 characters or more) is taken with
     * status 1, else refused with 0. Then the camera leaves its network (offline) and joins the
     * new one if it is there and the key fits; the library then connects its session again.
     */
    static int set(final String did, final String ssid, final int authtype, String key1, String wpaPsk) {
        final SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return -1;
        }
        final String key = authtype == 1 ? key1 : authtype == 0 ? "" : wpaPsk;
        boolean ok = authtype == 0 || (authtype == 1 ? !key.isEmpty() : key.length() >= 8);
        SimCamera.callback("Notify", did, 11, ok ? "1" : "0");
        if (!ok) {
            return 0;
        }
        later(LEAVE_MS, new Runnable() {
            @Override
            public void run() {
                d.put("online", 0);
                d.put("ssid", ssid);
                SimCamera.Session s = SimCamera.session(did);
                if (s != null) {
                    s.loggedIn = false;
                    SimCamera.state(did, SimCamera.OFFLINE);
                }
            }
        });
        final Net net = networks().get(ssid);
        if (net != null && net.admits(authtype, key)) {
            later(LEAVE_MS + JOIN_MS, new Runnable() {
                @Override
                public void run() {
                    join(d, net, key);
                    if (SimCamera.session(did) != null) {
                        SimCamera.state(did, SimCamera.CONNECTING);
                        SimCamera.callbackDelayed(300, "PPPPMsgNotify", did, 0, SimCamera.CONNECTED);
                    }
                }
            });
        }
        return 0;
    }
}
