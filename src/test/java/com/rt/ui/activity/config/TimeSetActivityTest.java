/*
 * Robolectric tests of TimeSetActivity on ALPHA, with the camera's timeMode seeded as 1 before the
 * screen opens. They check the zone, summer time and clock the screen shows against ALPHA's stored
 * values, and what OK and the phone-time button send. They also check that each zone in
 * R.array.strTimeZone is sent as a signed offset in seconds and read back as its own label.
 */
package com.rt.ui.activity.config;

import com.rt.AppRule;
import com.rt.sim.Phone;
import com.rtp2p.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.rt.sim.Phone.string;
import static com.rt.sim.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TimeSetActivityTest {

    @Rule
    public Phone phone = new Phone();

    @Before
    public void open() {
        phone.alpha().put("timeMode", 1);
        phone.openWithAlpha("tap:btn_CameraSet", "tap:layout_cameraConfig", "tap:layout_cameraTimeSet");
    }

    @Test
    public void aNewZoneAndSummerTimeAreSentAndShownBack() {
        assertEquals("UTC+01:00", phone.text("tv_timeZone"));
        assertEquals(string(R.string.settings_ntp_off), phone.text("tv_ntp"));
        phone.steps("tap:UTC", "tap:layout_summerTime", "tap:On (one hour ahead)", "tap:btn_ok");
        assertEquals("UTC", phone.text("tv_timeZone"));
        assertEquals("On (one hour ahead)", phone.text("tv_summerTime"));
        assertEquals(0, phone.alpha().getInt("tz", -1));
        assertEquals("on", phone.alpha().get("dst_mode"));
        assertEquals(1, phone.alpha().getInt("ntp_enable", 0));
        // The seeded timeMode 1 must be sent back unchanged.
        assertEquals(1, phone.alpha().getInt("timeMode", 0));
    }

    /** ALPHA's clock is shown in its zone, UTC+01:00. */
    @Test
    public void theCamerasTimeIsShownInItsZone() {
        Matcher shown = Pattern.compile("(\\d\\d):(\\d\\d):(\\d\\d)").matcher(phone.text("tv_deviceTime"));
        assertTrue(shown.find());
        Calendar zone = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00"));
        zone.setTimeInMillis(System.currentTimeMillis() + Long.parseLong(phone.alpha().get("clock")));
        // The expected camera time is the phone's clock plus the stored clock offset in
        // milliseconds, read in GMT+01:00. The difference in seconds is taken modulo 86400, with
        // 86400 added so that it stays positive over midnight: expected 00:00:10 against a shown
        // 23:59:50 gives (10 - 86390 + 86400) % 86400 = 20.
        int late = (zone.get(Calendar.HOUR_OF_DAY) * 3600 + zone.get(Calendar.MINUTE) * 60 + zone.get(Calendar.SECOND)
                - Integer.parseInt(shown.group(1)) * 3600 - Integer.parseInt(shown.group(2)) * 60
                - Integer.parseInt(shown.group(3)) + 86400) % 86400;
        assertTrue(late + " s", late < 60);
    }

    @Test
    public void theCameraClockIsSetToThePhonesToTheSecond() {
        phone.steps("tap:btn_syncPhoneTime");
        // The stored offset between the camera and phone clocks must be under one second either
        // way.
        assertTrue(phone.alpha().get("clock"), Math.abs(Long.parseLong(phone.alpha().get("clock"))) < 1000);
        assertEquals(string(R.string.set_succ), toast());
    }

    @Test
    public void eachZoneIsSentAsItsOffsetAndReadBackAsItself() {
        TimeSetActivity screen = (TimeSetActivity) phone.top();
        String[] zones = screen.getResources().getStringArray(R.array.strTimeZone);
        for (int i = 0; i < zones.length; i++) {
            screen.presenter.syschNptTime(i, 1, 0, "off");
            AppRule.settle(200);
            assertEquals(zones[i], screen.tvTimeZone.getText().toString());
            // The expected tz is the zone's offset in seconds with its sign flipped: UTC+01:00
            // gives -3600, UTC-05:00 would give 18000, and a bare three-character UTC gives 0.
            String sign = zones[i].length() > 3 && zones[i].charAt(3) == '+' ? "-" : "";
            String hhmm = zones[i].length() > 3 ? zones[i].substring(4) : "00:00";
            int seconds = Integer.parseInt(hhmm.substring(0, 2)) * 3600 + Integer.parseInt(hhmm.substring(3)) * 60;
            // The default is 1 rather than 0, so that a missing tz fails even for UTC, whose
            // expected value is 0.
            assertEquals(zones[i], Integer.parseInt(sign + seconds), phone.alpha().getInt("tz", 1));
        }
    }
}
