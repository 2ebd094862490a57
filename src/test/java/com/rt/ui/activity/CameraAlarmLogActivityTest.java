/*
 * Follows alarms from the simulated cameras into the database, notifications, the list's alarm
 * mark and the log screen. openList stores ALPHA, builds MainActivity and creates P2PService from
 * the intent the list started. follow opens whatever screen was started last, since the tests must
 * start each screen themselves. Two tests drive RTNativeCallBack directly or open the log without
 * the list. close destroys the screens, newest first, and then the service.
 */
package com.rt.ui.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rt.AppRule;
import com.rt.P2PService;
import com.rt.model.DataBaseHelper;
import com.rt.model.RTNativeCallBack;
import com.rt.other.bean.CameraBean;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.rt.AppRule.row;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraAlarmLogActivityTest {

    static final String DID = "PPRT-000001-ALPHA";

    @Rule
    public AppRule appRule = new AppRule();

    final Context app = RuntimeEnvironment.getApplication();
    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * Set by openList or by a test that builds the service itself; close destroys it only if one
     * was built.
     */
    ServiceController<P2PService> service;

    DataBaseHelper db() {
        return DataBaseHelper.getInstance(app);
    }

    /** The list with ALPHA online, the service running beside it. */
    MainActivity openList() {
        // ALPHA is stored before the list is built, so it becomes row 0.
        db().createCamera("IPCAM-A", DID, "admin", "", "Hall", "", "");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        // The list's started service is only recorded, so it is created here from that recorded
        // intent.
        service = Robolectric.buildService(P2PService.class, shadowOf(main.get()).getNextStartedService()).create();
        // 2000 ms lets ALPHA come online before alarms are raised.
        AppRule.settle(2000);
        return main.get();
    }

    /** Opens what the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, List<ActivityController<? extends Activity>> opened) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Starts made through the application, such as a notification's content intent, are
        // recorded on the application and not on the activity.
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


    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int count(Activity log) {
        return ((RecyclerView) log.findViewById(R.id.recycleView)).getAdapter().getItemCount();
    }

    int unread() {
        // The cursor is closed once counted, since this is called several times per test.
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
        // Notices are turned on for ALPHA only; the next test leaves them off and expects no new
        // notification.
        SharedPreferencesUtils.setCameraNoticeOpenState(app, DID, true);
        MainActivity list = openList();
        // The count is read before the alarm, so only the notification this alarm adds is counted.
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
        // alarmRec is 20 only while alarm 3 is raised, so that alarm carries a 20 s recording; the
        // later alarms carry none.
        SimCamera.device(DID).put("alarmRec", 20);
        SimCamera.alarm(DID, 3);
        SimCamera.device(DID).put("alarmRec", 0);
        MainActivity list = openList();
        // The inserted "old" row has the earliest time, so it ends up last, at row 3.
        db().insertAlarmLogToDB(DID, "old", "2026-01-01 08:00:00", "NULL", 0, 0);
        SimCamera.alarm(DID, 7);
        AppRule.settle(500);
        row(list, 0).findViewById(R.id.btn_message).performClick();
        CameraAlarmLogActivity log = follow(list, opened);
        for (int i = 0; i < 50 && count(log) < 4; i++) {
            AppRule.settle(100); // the log loads on a worker thread, then asks for the cached snapshots
        }
        // Opening the log marked every ALPHA alarm read.
        assertEquals(0, unread());
        assertEquals(4, count(log));
        assertEquals(app.getString(R.string.alarm_smoke), text(row(log, 2), R.id.alarm_log_content));
        assertEquals("old", text(row(log, 3), R.id.alarm_log_content));
        // The mp4 row's stop time minus its start time is 20, the alarmRec length set above.
        Cursor cached = db().getReadableDatabase().rawQuery(
                "SELECT filestoptime - filestarttime FROM alarmlog WHERE filepath LIKE '%.mp4'", null);
        assertTrue(cached.moveToFirst());
        assertEquals(20, cached.getInt(0));

        Thread.sleep(5100); // the list merges an alarm into the top row within 5 s of it
        SimCamera.alarm(DID, 8);
        AppRule.settle(500);
        // A new alarm after the 5 s window adds a row at the top with alarm_sound, and it is not
        // left unread while the log is open.
        assertEquals(app.getString(R.string.alarm_sound), text(row(log, 0), R.id.alarm_log_content));
        assertEquals(0, unread());
    }

    @Test
    public void aPictureIsFetchedThenShownAndARecordingPlaysOrIsDownloaded() throws Exception {
        MainActivity list = openList();
        // With alarmRec 20 the alarm gives two rows: row 1 a picture and row 0 a recording.
        SimCamera.device(DID).put("alarmRec", 20);
        SimCamera.alarm(DID, 1);
        AppRule.settle(500);
        row(list, 0).findViewById(R.id.btn_message).performClick();
        CameraAlarmLogActivity log = follow(list, opened);
        assertEquals(2, count(log));
        View picture = row(log, 1).findViewById(R.id.alarm_log_pic_content);
        // The first tap fetches the picture. After 1000 ms the second tap opens the viewer with a
        // list whose first MediaBean is the saved file, a non-empty file named with DID + "_P_".
        picture.performClick();
        AppRule.settle(1000);
        row(log, 1).findViewById(R.id.alarm_log_pic_content).performClick();
        MediaBean shown = ((ArrayList<MediaBean>) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getSerializableExtra("list")).get(0);
        assertTrue(shown.getFilePath().startsWith(UtilCommon.PHONE_SNAPSHOT_PATH + DID + "_P_"));
        assertTrue(new File(shown.getFilePath()).length() > 0);

        // The recording row opens TFCardVideoPlayActivity.
        row(log, 0).findViewById(R.id.alarm_log_pic_content).performClick();
        assertEquals(TFCardVideoPlayActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The test presses the confirm dialog's negative button, which starts the download here;
        // it takes up to 4000 ms.
        row(log, 0).findViewById(R.id.btn_downLoad).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRule.settle(4000);
        assertEquals(app.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        row(log, 0).findViewById(R.id.alarm_log_pic_content).performClick();
        shown = ((ArrayList<MediaBean>) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getSerializableExtra("list")).get(0);
        // After the download the row opens the local file as type 0, 20 s times BYTES_PER_SECOND
        // bytes long.
        assertEquals(0, shown.getType());
        assertEquals(20 * SimCamera.BYTES_PER_SECOND, new File(shown.getFilePath()).length());
    }

    @Test
    public void theNotificationOpensThatCamerasLog() throws Exception {
        SharedPreferencesUtils.setCameraNoticeOpenState(app, DID, true);
        MainActivity list = openList();
        SimCamera.alarm(DID, 2);
        AppRule.settle(500);
        // The notification with the greatest when is chosen, without relying on the order of the
        // list.
        Notification newest = notifications().get(0);
        for (Notification n : notifications()) {
            newest = n.when > newest.when ? n : newest;
        }
        // The content intent starts from the application, so follow finds it there.
        newest.contentIntent.send();
        CameraAlarmLogActivity log = follow(list, opened);
        assertEquals(1, count(log));
        assertEquals(app.getString(R.string.alarm_gpio), text(row(log, 0), R.id.alarm_log_content));
    }

    /** The same camera within 4 s changes its last row; another camera, or later, adds one. */
    @Test
    public void alarmsOfOneCameraWithinFourSecondsShareARow() throws Exception {
        // The service is built with no list screen, and alarms go straight into the native
        // callback.
        service = Robolectric.buildService(P2PService.class).create();
        RTNativeCallBack callBack = RTNativeCallBack.getInstance(app);
        callBack.CallBack_Alarm(DID, "a.jpg", 1, 0, 0, 0);
        callBack.CallBack_Alarm(DID, "b.jpg", 1, 0, 0, 0);
        // The "NULL" path keeps the row's "b.jpg", as the assertion below shows.
        callBack.CallBack_Alarm(DID, "NULL", 1, 0, 0, 0);
        assertEquals(1, db().queryAllAlarmLog(DID).getCount());
        Cursor last = db().queryAllAlarmLog(DID);
        last.moveToFirst();
        assertEquals("b.jpg", last.getString(last.getColumnIndex("filepath")));
        // Another camera gets its own row even within the 4 s.
        callBack.CallBack_Alarm("PPRT-000004-DELTA", "c.jpg", 1, 0, 0, 0);
        assertEquals(1, db().queryAllAlarmLog("PPRT-000004-DELTA").getCount());
        // After 4100 ms the window has passed, so DELTA's "d.jpg" adds a second row.
        Thread.sleep(4100);
        callBack.CallBack_Alarm("PPRT-000004-DELTA", "d.jpg", 1, 0, 0, 0);
        assertEquals(2, db().queryAllAlarmLog("PPRT-000004-DELTA").getCount());
    }

    /** Past the newest 100, rows are dropped with the pictures saved for them. */
    @Test
    public void theLogKeepsTheNewestHundred() throws Exception {
        // This stores 101 rows, a0 to a100. The times run 08:00:00 to 08:01:40; for example i =
        // 100 gives minute 1, second 40.
        for (int i = 0; i <= 100; i++) {
            db().insertAlarmLogToDB(DID, "a" + i, String.format("2026-01-01 08:%02d:%02d", i / 60, i % 60), "/x/P_" + i + ".jpg", 0, 0);
        }
        new File(UtilCommon.PHONE_SNAPSHOT_PATH).mkdirs();
        // The saved picture's name is the DID, "_" and the row's path with "/" replaced by "-", so
        // "/x/P_0.jpg" gives "_-x-P_0.jpg".
        File oldest = new File(UtilCommon.PHONE_SNAPSHOT_PATH + DID + "_-x-P_0.jpg");
        File kept = new File(UtilCommon.PHONE_SNAPSHOT_PATH + DID + "_-x-P_1.jpg");
        assertTrue(oldest.createNewFile() && kept.createNewFile());
        CameraBean camera = new CameraBean();
        camera.setStrDeviceID(DID);
        ActivityController<CameraAlarmLogActivity> c = Robolectric.buildActivity(CameraAlarmLogActivity.class,
                new Intent(app, CameraAlarmLogActivity.class).putExtra("CameraBean", camera)).setup();
        opened.add(c);
        AppRule.settle(1000);
        // Opening the log trims it to 100 rows. It drops a0, the oldest, together with its
        // picture, and keeps a1's picture.
        assertEquals(100, count(c.get()));
        assertEquals("a100", text(row(c.get(), 0), R.id.alarm_log_content));
        assertEquals(100, db().queryAllAlarmLog(DID).getCount());
        assertTrue(!oldest.exists() && kept.exists());
        // The kept picture is removed so it is not left behind for later tests.
        kept.delete();
    }
}
