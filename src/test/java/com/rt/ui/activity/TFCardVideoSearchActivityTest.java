/*
 * Tests the screen that lists a camera's card recordings, reached from the camera list. start
 * plays the part of the system: it builds each started screen with Robolectric, pauses and stops
 * the one below in the platform's order, and pushes it onto the static opened stack. The Screens
 * rule empties that stack after each test. open, row, choose, count, label and scrollToEnd are
 * also used by TFCardVideoPlayActivityTest. The tests cover paging, type and date filters,
 * downloads with their progress, cancel, failure and the camera dropping offline, and file names
 * the camera sends in another form.
 */
package com.rt.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rt.AppRule;
import com.rt.model.DataBaseHelper;
import com.rt.other.utils.UtilCommon;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TFCardVideoSearchActivityTest {

    /**
     * The simulated camera the tests add and whose card they read; TFCardVideoPlayActivityTest
     * imports it.
     */
    static final String DID = "PPRT-000001-ALPHA";
    /**
     * Static so both test classes share a single stack of the screens start built; the last entry
     * is the screen on top.
     */
    static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Rule
    public AppRule appRule = new AppRule();
    @Rule
    public Screens screens = new Screens();

    /** Closes the screens a test opened. */
    static class Screens extends ExternalResource {
        @Override
        protected void after() {
            if (!opened.isEmpty()) {
                opened.get(opened.size() - 1).pause().stop();
            }
            // Destroys from the top down and leaves the list empty for the next test.
            while (!opened.isEmpty()) {
                opened.remove(opened.size() - 1).destroy();
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            ActivityController<? extends Activity> below = opened.isEmpty() ? null : opened.get(opened.size() - 1);
            if (below != null) {
                below.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            if (below != null) {
                below.stop();
            }
            opened.add(c);
            AppRule.settle(1500);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The recordings of ALPHA (online), opened from the camera list's row. */
    static TFCardVideoSearchActivity open() {
        // The camera row must exist before the list screen starts, so it shows up as position 0.
        DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).createCamera("IPCAM-A", DID, "admin", "", "Hall", "", "");
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.recycleView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_videoInfo).performClick();
        // Takes the intent the list fired when the row's button was tapped and opens it as the
        // recordings screen.
        return (TFCardVideoSearchActivity) start(shadowOf(main).getNextStartedActivity());
    }

    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // A row that has not been laid out has no view holder, so the list scrolls to it and
        // settles before the lookup.
        list.scrollToPosition(position);
        AppRule.settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row and the dialog's button (positive: play, negative: download). */
    static void choose(Activity activity, int position, int button) {
        row(activity, position).performClick();
        AppRule.settle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Lets 300 ms pass so the chosen action, playing or downloading, has begun when the caller
        // looks.
        AppRule.settle(300);
    }

    static String count(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_Video)).getText().toString();
    }

    static String label(Activity activity, int n, int total) {
        // The text the count view shows, e.g. the file-count label followed by " 100/126".
        return activity.getString(R.string.file_count) + " " + n + "/" + total;
    }

    static void scrollToEnd(Activity activity) {
        // A scroll far past the end reaches the last row, which makes the screen load its next
        // page.
        activity.findViewById(R.id.recycleView).scrollBy(0, 100000);
        AppRule.settle(1000);
    }

    @Test
    public void listsTheDaysRecordingsByPageTypeAndDate() {
        TFCardVideoSearchActivity activity = open();
        // The first load shows 100 of the 126 recordings; the rest come only after scrolling.
        assertEquals(label(activity, 100, 126), count(activity));
        // The first row's name is today's date at 08:00:00, built the same way so the test works
        // on any day.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd 08:00:00").format(new Date()),
                ((TextView) row(activity, 0).findViewById(R.id.tv_MedaiName)).getText().toString());
        scrollToEnd(activity);
        assertEquals(label(activity, 126, 126), count(activity));

        activity.findViewById(R.id.rb_alterFile).performClick();
        AppRule.settle(1000);
        // Choosing the alarm type starts a new query with 13 recordings, all on a single page.
        assertEquals(label(activity, 13, 13), count(activity));
        ImageView icon = row(activity, 0).findViewById(R.id.iv_Thumbnail);
        // Alarm recordings show the alarm camera icon as their thumbnail.
        assertEquals(R.mipmap.drawer_camera_alter, shadowOf(icon.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.btn_date).performClick();
        AppRule.settle(100);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Two days back the card holds no recordings, so the count drops to 0/0 and the empty
        // toast appears.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.settle(1000);
        assertEquals(label(activity, 0, 0), count(activity));
        assertEquals(activity.getString(R.string.file_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewQueryLoadsOnlyItsOwnPages() {
        TFCardVideoSearchActivity activity = open();
        activity.findViewById(R.id.rb_alterFile).performClick();
        AppRule.settle(1000);
        // Scrolling to the end of the alarm list must not fetch further pages of the earlier
        // all-types query.
        scrollToEnd(activity);
        assertEquals(label(activity, 13, 13), count(activity));
        // An empty toast here would mean a stray page request came back with nothing.
        assertNotEquals(activity.getString(R.string.file_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadsARecordingWithItsProgress() {
        // A card with a single recording to download.
        SimCamera.device(DID).put("sd", "0,080000,01,10,2");
        TFCardVideoSearchActivity activity = open();
        choose(activity, 0, DialogInterface.BUTTON_NEGATIVE);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Right after choosing Download, the progress is partway, strictly between 0 and 100.
        assertTrue(progress.getProgress() > 0 && progress.getProgress() < 100);

        AppRule.settle(1000);
        assertFalse(progress.isShowing());
        assertEquals(activity.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        // The saved file holds the full 10 * 16000 bytes, under a name built from the device id
        // and the recording's fields.
        assertEquals(10 * 16000, new File(UtilCommon.PHONE_RECORD_PATH + DID + "_P_080000_01_0_10.mp4").length());
    }

    @Test
    public void aCancelledOrFailedDownloadLeavesNoFile() {
        // The card gives two rows; the test expects the second one's download to fail.
        SimCamera.device(DID).put("sd", "0,081000,01,10;0,091000,02,5!");
        TFCardVideoSearchActivity activity = open();
        choose(activity, 0, DialogInterface.BUTTON_NEGATIVE);
        ((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRule.settle(1000);
        // Cancelling removes the partial file, and no success toast is shown.
        assertFalse(new File(UtilCommon.PHONE_RECORD_PATH + DID + "_P_081000_01_0_10.mp4").exists());
        assertNotEquals(activity.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());

        choose(activity, 1, DialogInterface.BUTTON_NEGATIVE);
        // The failed download shows the failure toast and leaves no file behind.
        assertEquals(activity.getString(R.string.download_faile), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(UtilCommon.PHONE_RECORD_PATH + DID + "_P_091000_02_0_5.mp4").exists());
    }

    /** A camera may name a file otherwise: the row shows the name as it came. */
    @Test
    public void aRecordingNamedOtherwiseShowsItsName() {
        SimCamera.device(DID).put("sd", "0,080000,01,10");
        TFCardVideoSearchActivity activity = open();
        String name = "/mnt/sd0/20260101/record/P080000.mp4";
        // Injects an extra search result with a full path as its name; it arrives as the second
        // row.
        SimCamera.callback("RecordFileSearchResult", DID, name, 16000, 0, 10, 10, 1, 3);
        AppRule.settle(200);
        assertEquals(name, ((TextView) row(activity, 1).findViewById(R.id.tv_MedaiName)).getText().toString());
    }

    @Test
    public void theCameraGoingOfflineStopsTheDownload() {
        SimCamera.device(DID).put("sd", "0,080000,01,10");
        TFCardVideoSearchActivity activity = open();
        choose(activity, 0, DialogInterface.BUTTON_NEGATIVE);
        // The camera goes offline in the middle of the download.
        SimCamera.callback("PPPPMsgNotify", DID, 0, SimCamera.OFFLINE);
        AppRule.settle(1000);
        // The partial file is removed and the download is not reported as a success.
        assertFalse(new File(UtilCommon.PHONE_RECORD_PATH + DID + "_P_080000_01_0_10.mp4").exists());
        assertNotEquals(activity.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
    }
}
