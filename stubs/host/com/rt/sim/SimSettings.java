package com.rt.sim;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the settings side of the simulated cameras (see SimCamera): their status and
 * firmware version, their three accounts (the third is "user"/"pwd", the one a login checks),
 * clock, time zone, NTP and summer time, mail and FTP settings, reboot and factory reset. Each
 * value is kept in the camera's SimCamera.Device, from the data file or the defaults here.
 */
public class SimSettings {

    /** The longest account name or password the camera stores. */
    static final int ACCOUNT_MAX = 31;

    /** Keeps each value under its key (keys joined by commas). */
    static void put(SimCamera.Device d, String keys, Object... values) {
        String[] names = keys.split(",");
        for (int i = 0; i < names.length; i++) {
            d.put(names[i], values[i]);
        }
    }

    static String get(SimCamera.Device d, String key, String def) {
        return d.values.containsKey(key) ? d.get(key) : def;
    }

    /** RTGetSystemParams 13: version, name and ID, alarm and SD-card state (MB). */
    static void status(SimCamera.Device d) {
        SimCamera.callback("CameraStatusParams", d.did, d.get("version"), d.get("name"), d.did,
                d.getInt("alarmstatus", 0), d.getInt("sd_status", 1), d.getInt("sdtotal", 7580), d.getInt("sdfree", 5210));
    }

    /** RTGetSystemParams 66: the three accounts. */
    static void users(SimCamera.Device d) {
        SimCamera.callback("UserParams", d.did, d.get("user1"), d.get("pwd1"), d.get("user2"), d.get("pwd2"),
                d.get("user"), d.get("pwd"));
    }

    /** RTUserSetting: the accounts hold from the next login; a name or password too long is refused. */
    static int setUsers(String did, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return -1;
        }
        boolean fits = true;
        for (String s : new String[]{user1, pwd1, user2, pwd2, user3, pwd3}) {
            fits &= s != null && s.length() <= ACCOUNT_MAX;
        }
        if (fits) {
            put(d, "user1,pwd1,user2,pwd2,user,pwd", user1, pwd1, user2, pwd2, user3, pwd3);
        }
        SimCamera.callback("Notify", did, 10, fits ? "0" : "-1");
        return 0;
    }

    /** The camera's clock: the phone's, moved by its offset ("clock", in ms). */
    static int now(SimCamera.Device d) {
        String clock = d.get("clock");
        return (int) ((System.currentTimeMillis() + (clock.isEmpty() ? 0 : Long.parseLong(clock))) / 1000);
    }

    /** RTGetSystemParams 71: clock (UTC seconds), zone (seconds west of UTC), NTP, time mode, summer time. */
    static void datetime(SimCamera.Device d) {
        SimCamera.callback("DatetimeParams", d.did, now(d), d.getInt("tz", 0), d.getInt("ntp_enable", 0),
                d.getInt("timeMode", 0), get(d, "ntp_svr", "time.nist.gov"),
                get(d, "dst_mode", "off"));
    }

    /**
     * RTDatetimeSetting: a time other than 0 sets the clock; with NTP on and no time, the clock is
     * set right. The camera confirms (Notify 12) and reports its new time settings.
     */
    static int setDatetime(String did, int now, int tz, int ntpEnable, int timeMode, String ntpSvr, String dstMode) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return -1;
        }
        if (now != 0) {
            d.put("clock", now * 1000L - System.currentTimeMillis());
        } else if (ntpEnable == 1) {
            d.put("clock", 0);
        }
        put(d, "tz,ntp_enable,timeMode,ntp_svr,dst_mode", tz, ntpEnable, timeMode, ntpSvr, dstMode);
        SimCamera.callback("Notify", did, 12, "0");
        datetime(d);
        return 0;
    }

    /** RTGetSystemParams 69: the mail alert settings. */
    static void mail(SimCamera.Device d) {
        SimCamera.callback("MailParams", d.did, d.get("mail_svr"), d.getInt("mail_port", 25), d.get("mail_user"),
                d.get("mail_pwd"), d.getInt("mail_ssl", 0), d.get("mail_sender"), d.get("mail_r1"), d.get("mail_r2"),
                d.get("mail_r3"), d.get("mail_r4"));
    }

    /** RTMailSetting (values in CallBack_MailParams' order): kept, and confirmed by Notify 16. */
    static int setMail(String did, String svr, int port, String user, String pwd, int ssl, String sender,
                       String r1, String r2, String r3, String r4) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return -1;
        }
        put(d, "mail_svr,mail_port,mail_user,mail_pwd,mail_ssl,mail_sender,mail_r1,mail_r2,mail_r3,mail_r4",
                svr, port, user, pwd, ssl, sender, r1, r2, r3, r4);
        SimCamera.callback("Notify", did, 16, "0");
        return 0;
    }

    /** RTGetSystemParams 68: the FTP upload settings (interval in minutes, 0 = off). */
    static void ftp(SimCamera.Device d) {
        SimCamera.callback("FtpParams", d.did, d.get("ftp_svr"), d.get("ftp_user"), d.get("ftp_pwd"),
                get(d, "ftp_dir", "/"), d.getInt("ftp_port", 21),
                d.getInt("ftp_mode", 0), d.getInt("ftp_interval", 0));
    }

    /** RTFtpSetting: kept, and confirmed by Notify 17. */
    static int setFtp(String did, String svr, String user, String pwd, String dir, int port, int mode, int interval) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return -1;
        }
        put(d, "ftp_svr,ftp_user,ftp_pwd,ftp_dir,ftp_port,ftp_mode,ftp_interval", svr, user, pwd, dir, port, mode, interval);
        SimCamera.callback("Notify", did, 17, "0");
        return 0;
    }

    /**
     * RTRebootDevice / RTResetDevice: the camera drops the session and goes offline (6); it answers
     * again when the app reconnects. A reset first puts back the data file's values, accounts included.
     */
    static int restart(String did, boolean reset) {
        SimCamera.Device d = SimCamera.loggedIn(did);
        if (d == null) {
            return -1;
        }
        if (reset) {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(SimCamera.DATA_FILE)) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            synchronized (SimCamera.class) {
                d.values.clear();
                for (String key : p.stringPropertyNames()) {
                    if (key.startsWith(did + ".")) {
                        d.values.put(key.substring(did.length() + 1), p.getProperty(key));
                    }
                }
            }
        }
        SimCamera.stopSession(did);
        SimCamera.state(did, SimCamera.OFFLINE);
        return 0;
    }
}
