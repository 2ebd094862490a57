/*
 * Runs MainActivity over a seeded camera database and checks the camera list. It covers the empty
 * view, each row's state text, the LAN search offer, the camera limit, row recycling, alarm
 * logging through P2PService and the service's notification. open builds and sets up the activity,
 * then settles two seconds before anything is checked; close tears down whatever open built last.
 */
package com.rt.ui.activity;

import android.app.Dialog;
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
import com.rt.other.bean.CameraBean;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.rt.AppRule.row;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public AppRule appRule = new AppRule();

    /**
     * Holds only the last activity open built, which is the one close destroys.
     */
    ActivityController<MainActivity> controller;

    DataBaseHelper db() {
        return DataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppRule.settle(2000);
        return controller.get();
    }

    @After
    public void close() {
        // Null when a test never opened a screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }


    @Test
    public void listShowsStoredCamerasOrTheEmptyView() {
        MainActivity empty = open();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_noCamera).getVisibility());
        // Closed by hand so the second open starts a fresh activity; the @After close then
        // destroys only that second one.
        close();

        db().createCamera("IPCAM-D", "PPRT-000004-DELTA", "admin", "", "Garden", "", "");
        MainActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_noCamera).getVisibility());
        View row = row(activity, 0);
        assertEquals("Garden", text(row, R.id.tv_cameraPlace));
        assertEquals("IPCAM-D", text(row, R.id.tv_cameraName));
    }

    @Test
    public void camerasConnectOrShowTheirError() {
        db().createCamera("IPCAM-A", "PPRT-000001-ALPHA", "admin", "", "Hall", "", "");
        db().createCamera("IPCAM-B", "PPRT-000002-BRAVO", "admin", "wrong", "Door", "", "");
        db().createCamera("IPCAM-C", "PPRT-000003-CHARL", "admin", "", "Attic", "", "");
        MainActivity activity = open();
        String[] states = activity.getResources().getStringArray(R.array.strDeviceState);

        // Rows follow the order the cameras were stored. The Hall camera shows entry 10 of the
        // state texts; the one stored with password "wrong" shows the credential error with a
        // reconnect link; CHARL shows entry 6 with the offline layout.
        assertEquals(states[10], text(row(activity, 0), R.id.tv_cameraState));
        View wrong = row(activity, 1);
        assertEquals(activity.getString(R.string.username_pwd_error), text(wrong, R.id.tv_cameraState));
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.tv_connectAgain).getVisibility());
        View offline = row(activity, 2);
        assertEquals(states[6], text(offline, R.id.tv_cameraState));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.layout_OffLine).getVisibility());

        // Marking the simulated device online and pressing the row's refresh must give the third
        // row the same state text as the first.
        SimCamera.device("PPRT-000003-CHARL").put("online", 1);
        offline.findViewById(R.id.image_single_refresh).performClick();
        AppRule.settle(1500);
        assertEquals(states[10], text(row(activity, 2), R.id.tv_cameraState));
    }

    @Test
    public void lanSearchOffersNewCamerasAndAddsThem() {
        SimCamera.device("PPRT-000002-BRAVO").put("lan", 0);
        MainActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.settle(1500);

        assertEquals(1, db().fetchAllCameras().getCount());
        View row = row(activity, 0);
        assertEquals("IPCAM-A", text(row, R.id.tv_cameraName));
        assertEquals(activity.getResources().getStringArray(R.array.strDeviceState)[10], text(row, R.id.tv_cameraState));
    }

    @Test
    public void anEighthCameraIsTheLast() {
        for (int i = 0; i < 8; i++) {
            // Eight stored cameras, with IDs PPRT-100000 to PPRT-100007.
            db().createCamera("cam" + i, "PPRT-10000" + i, "admin", "", "", "", "");
        }
        open();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the offer on a full list is refused with camera_full formatted with 8, and
        // nothing more is stored.
        AppRule.settle(500);
        assertEquals(String.format(RuntimeEnvironment.getApplication().getString(R.string.camera_full), 8),
                ShadowToast.getTextOfLatestToast());
        assertEquals(8, db().fetchAllCameras().getCount());
    }

    @Test
    public void aRecycledRowKeepsNoStateOfTheCameraBefore() {
        db().createCamera("IPCAM-A", "PPRT-000001-ALPHA", "admin", "", "Hall", "", "");
        MainActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // The holder showing the Hall camera, which has a state, is rebound to the newly added
        // camera at position 1, which has none. The state text must come out empty rather than
        // keep the old value.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row(activity, 0));
        CameraBean added = new CameraBean();
        added.setStrDeviceID("PPRT-000004-DELTA");
        activity.adapter.addCamera(added);
        list.getAdapter().onBindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, R.id.tv_cameraState));
    }

    @Test
    public void anAlarmRecordingIsLoggedByItsFileName() {
        db().createCamera("IPCAM-A", "PPRT-000001-ALPHA", "admin", "", "Hall", "", "");
        open();
        // The service is built from the start intent MainActivity sent.
        Robolectric.buildService(P2PService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        long now = System.currentTimeMillis() / 1000;
        SimCamera.callback("Alarm", "PPRT-000001-ALPHA", "/bin/vs/sd/rec/P_20240101120000_02_0_5.mp4", 1, now, now, now + 5);
        AppRule.settle(300);
        Cursor log = db().queryAlarmLogNotRead("PPRT-000001-ALPHA");
        assertTrue(log.moveToFirst());
        // The log keeps just the file name, not the folder path the camera reported.
        assertEquals("P_20240101120000_02_0_5.mp4", log.getString(log.getColumnIndex("filepath")));
        log.close();
    }

    @Test
    public void theServiceRunsBesideTheList() {
        MainActivity activity = open();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(P2PService.class.getName(), started.getComponent().getClassName());
        // After create and one startCommand, exactly one notification is posted.
        Robolectric.buildService(P2PService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        assertFalse(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
