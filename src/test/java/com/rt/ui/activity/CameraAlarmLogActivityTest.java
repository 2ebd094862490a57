package com.rt.ui.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rt.AppRule;
import com.rt.P2PService;
import com.rt.model.DataBaseHelper;
import com.rt.other.bean.MediaBean;
import com.rt.other.utils.SharedPreferencesUtils;
import com.rt.other.utils.UtilCommon;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraAlarmLogActivityTest {

    static final String DID = "PPRT-000001-ALPHA";

    @Rule
    public AppRule appRule = new AppRule();

    final Context app = RuntimeEnvironment.getApplication();
    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    ServiceController<P2PService> service;

    DataBaseHelper db() {
        return DataBaseHelper.getInstance(app);
    }

    /** The list with ALPHA online, the service running beside it. */
    MainActivity openList() {
        db().createCamera("IPCAM-A", DID, "admin", "", "Hall", "", "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        service = Robolectric.buildService(P2PService.class, shadowOf(main.get()).getNextStartedService()).create();
        AppRule.settle(2000);
        return main.get();
    }

    /** Opens what the activity started last. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        opened.add(c);
        AppRule.settle(1500);
        return c.get();
    }

    @After
    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
    }

    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int count(Activity log) {
        return ((RecyclerView) log.findViewById(R.id.recycleView)).getAdapter().getItemCount();
    }

    int unread() {
        Cursor c = db().queryAlarmLogNotRead(DID);
        int n = c.getCount();
        c.close();
        return n;
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void anAlarmIsLoggedNotifiedAndMarkedOnTheList() {
        SharedPreferencesUtils.setCameraNoticeOpenState(app, DID, true);
        MainActivity list = openList();
        int before = notifications().size();
        SimCamera.alarm(DID, 1);
        AppRule.settle(500);
        assertEquals(1, unread());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_alarm).getVisibility());
        assertEquals(before + 1, notifications().size());
    }

    @Test
    public void noNotificationWhileTheyAreOff() {
        openList();
        int before = notifications().size();
        SimCamera.alarm(DID, 1);
        AppRule.settle(500);
        assertEquals(1, unread());
        assertEquals(before, notifications().size());
    }

    @Test
    public void theLogShowsTheAlarmsNewestFirstMarksThemReadAndAddsNewOnes() throws Exception {
        SimCamera.alarm(DID, 3);
        MainActivity list = openList();
        db().insertAlarmLogToDB(DID, "old", "2026-01-01 08:00:00", "NULL", 0, 0);
        SimCamera.alarm(DID, 7);
        AppRule.settle(500);
        row(list, 0).findViewById(R.id.btn_message).performClick();
        CameraAlarmLogActivity log = follow(list);
        assertEquals(0, unread());
        assertEquals(3, count(log));
        assertEquals(app.getString(R.string.alarm_smoke), text(row(log, 1), R.id.alarm_log_content));
        assertEquals("old", text(row(log, 2), R.id.alarm_log_content));

        SimCamera.alarm(DID, 8);
        AppRule.settle(500);
        assertEquals(app.getString(R.string.alarm_sound), text(row(log, 0), R.id.alarm_log_content));
        assertEquals(0, unread());
    }
}
