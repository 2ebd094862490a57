/*
 * Exercises the local files screen over real picture and recording files written into the app's
 * snapshot and record folders. It covers grouping by camera, newest-first order, playing and
 * paging in the viewer, sharing, saving to the gallery and multi-select delete. Every file is
 * named after its camera's ID and dated by its modification time. Activities a test opens are
 * collected in opened and torn down newest first afterwards, while load asks the presenter for its
 * list with no screen at all.
 */
package com.rt.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rt.AppRule;
import com.rt.model.DataBaseHelper;
import com.rt.other.adapter.LocalFileAdapter;
import com.rt.other.bean.MediaBean;
import com.rt.other.utils.UtilCommon;
import com.rt.presenter.LocalFilePresenter;
import com.rt.presenter.view.LocalFileView;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static com.rt.ui.activity.CameraAlarmLogActivityTest.follow;
import static com.rt.AppRule.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalFileActivityTest {

    static final String A = "PPRT-000001-ALPHA", D = "PPRT-000004-DELTA";

    @Rule
    public AppRule appRule = new AppRule();

    /**
     * Filled by openFiles and follow in the order screens appear; close walks it backwards.
     */
    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** UtilCommon's folders are fixed by the first test's app: this app is given them, empty. */
    @Before
    public void sameFolders() {
        String root = UtilCommon.FILE_FOLDER;
        // The public directory becomes the part of FILE_FOLDER before /Android/data/, so the
        // folders already fixed in UtilCommon fall inside this test's storage. FILE_FOLDER must
        // contain that segment, or substring throws.
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(root.substring(0, root.indexOf("/Android/data/"))));
        // Cleaning before as well as after means files left by an earlier test never reach this
        // one.
        clean();
    }

    @After
    public void clean() {
        for (String dir : new String[]{UtilCommon.PHONE_SNAPSHOT_PATH, UtilCommon.PHONE_RECORD_PATH}) {
            File[] files = new File(dir).listFiles();
            // listFiles gives null when the folder does not exist yet, and the loop guard treats
            // that as empty.
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    @After
    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Screens are paused, stopped and destroyed top first, as when the user backs out.
            opened.get(i).pause().stop().destroy();
        }
    }

    /** A file as the app names it (<did>_<time>), of this many bytes, from minutesAgo. */
    static File file(String dir, String name, int bytes, int minutesAgo) throws IOException {
        new File(dir).mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        // The long factor keeps the product in long arithmetic; 10 minutes gives a time 600000 ms
        // before now.
        f.setLastModified(System.currentTimeMillis() - minutesAgo * 60000L);
        return f;
    }

    /** The list from MainActivity's local-files button, with ALPHA's picture and recording. */
    LocalFileActivity openFiles() throws Exception {
        DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).createCamera("IPCAM-A", A, "admin", "", "Hall", "", "");
        file(UtilCommon.PHONE_SNAPSHOT_PATH, A + "_2026-01-01_08-00-00.jpg", 100, 10);
        // The size is twenty seconds of SimCamera.BYTES_PER_SECOND, which the viewer reports as a
        // 00:00:20 length. This recording is five minutes newer than the picture.
        file(UtilCommon.PHONE_RECORD_PATH, A + "_2026-01-01_08-05-00.mp4", 20 * SimCamera.BYTES_PER_SECOND, 5);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        // Settles a second so the main list is ready before the button is pressed.
        AppRule.settle(1000);
        main.get().findViewById(R.id.btn_localFile).performClick();
        return follow(main.get(), opened);
    }

    static List<MediaBean> items(Activity activity) {
        return ((LocalFileAdapter) ((RecyclerView) activity.findViewById(R.id.recycleView)).getAdapter()).getList();
    }

    static Dialog tap(Activity activity, int position) {
        row(activity, position).performClick();
        AppRule.settle(100);
        // getLatestDialog returns the most recent dialog shown, so a row that opened none hands
        // back an older one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theListShowsEachCamerasFilesNewestFirst() throws Exception {
        LocalFileActivity files = openFiles();
        List<MediaBean> items = items(files);
        // There is one header for the camera plus its two files. The recording, modified 5 minutes
        // ago, comes before the picture from 10 minutes ago, and only the recording's row shows
        // the video mark.
        assertEquals(3, items.size());
        assertEquals("Hall", ((TextView) row(files, 0).findViewById(R.id.tv_cameraName)).getText().toString());
        assertEquals("2026-01-01_08-05-00.mp4", items.get(1).getFilename());
        assertEquals(View.VISIBLE, row(files, 1).findViewById(R.id.iv_Thumbnail_type).getVisibility());
        assertEquals(View.GONE, row(files, 2).findViewById(R.id.iv_Thumbnail_type).getVisibility());
    }

    @Test
    public void aVideoPlaysAndPagingSkipsToThePicture() throws Exception {
        LocalFileActivity files = openFiles();
        tap(files, 1).findViewById(R.id.btn_check).performClick();
        MediaShowActivity show = follow(files, opened);
        TextView time = show.findViewById(R.id.tv_playTime);
        assertEquals(View.VISIBLE, show.findViewById(R.id.layout_video).getVisibility());
        AppRule.settle(2000);
        assertEquals("00:00:03 / 00:00:20", time.getText().toString());

        // Next from the recording reaches the picture, the last file, which disables next.
        // Previous returns to the recording and is disabled there, even though the header sits
        // before it in the list.
        show.findViewById(R.id.btn_next).performClick();
        AppRule.settle(100);
        assertEquals(View.VISIBLE, show.findViewById(R.id.iv_picture).getVisibility());
        assertFalse(show.findViewById(R.id.btn_next).isEnabled());
        show.findViewById(R.id.btn_previous).performClick();
        AppRule.settle(100);
        assertEquals("2026-01-01_08-05-00.mp4", ((TextView) show.findViewById(R.id.tv_fileName)).getText().toString());
        assertFalse(show.findViewById(R.id.btn_previous).isEnabled());
    }

    @Test
    public void aFileIsSharedThroughTheProviderAndSavedToTheGallery() throws Exception {
        LocalFileActivity files = openFiles();
        tap(files, 2).findViewById(R.id.btn_share).performClick();
        // The screen starts a chooser that wraps the share intent. The stream is a content URI
        // rather than a file path, and the type follows the picture.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals("image/*", share.getType());

        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Registering a stream on image row 1 captures what the gallery save writes there, which
        // must be all 100 bytes of the picture.
        shadowOf(files.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        tap(files, 2).findViewById(R.id.btn_save_public).performClick();
        assertEquals(100, gallery.size());
        assertEquals(files.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPressSelectsAndTheSelectionIsDeleted() throws Exception {
        LocalFileActivity files = openFiles();
        row(files, 1).performLongClick();
        AppRule.settle(100);
        assertTrue(items(files).get(1).isSelect());
        assertEquals(View.VISIBLE, files.findViewById(R.id.layout_control).getVisibility());

        // After the select control, the delete leaves no items and both folders empty, so both
        // files ended up selected.
        files.findViewById(R.id.layout_select).performClick();
        AppRule.settle(100);
        files.findViewById(R.id.layout_delete).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.settle(1000);
        assertEquals(0, items(files).size());
        assertArrayEquals(new String[0], new File(UtilCommon.PHONE_RECORD_PATH).list());
        assertArrayEquals(new String[0], new File(UtilCommon.PHONE_SNAPSHOT_PATH).list());
    }

    /** Files go under their camera's place (or its ID when it has none), each group newest first. */
    @Test
    public void filesAreGroupedByCameraAndSortedNewestFirst() throws Exception {
        DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).createCamera("IPCAM-A", A, "admin", "", "Hall", "", "");
        // Camera A's files are 30, 20 and 10 minutes old and D's is 25. D has no stored camera, so
        // its group is headed by its ID, while A's group is headed by Hall and lists 4, 2, 1.
        file(UtilCommon.PHONE_SNAPSHOT_PATH, A + "_1.jpg", 10, 30);
        file(UtilCommon.PHONE_RECORD_PATH, A + "_2.mp4", 10, 20);
        file(UtilCommon.PHONE_SNAPSHOT_PATH, D + "_3.jpg", 10, 25);
        file(UtilCommon.PHONE_SNAPSHOT_PATH, A + "_4.jpg", 10, 10);
        StringBuilder groups = new StringBuilder();
        for (MediaBean b : load()) {
            // Entries of type -1 are taken as group headers, whose filename is the group's label.
            groups.append(b.getType() == -1 ? "|" + b.getFilename() + ":" : b.getFilename() + " ");
        }
        String text = groups.toString();
        assertTrue(text, text.contains("|Hall:4.jpg 2.mp4 1.jpg "));
        assertTrue(text, text.contains("|" + D + ":3.jpg "));
    }

    /** What the presenter lists, waited for up to a second. */
    static List<MediaBean> load() throws InterruptedException {
        final List<MediaBean> loaded = new ArrayList<>();
        // A stub view supplies the application as context and collects what loadData delivers.
        new LocalFilePresenter(new LocalFileView() {
            @Override
            public void loadData(ArrayList<MediaBean> list) {
                loaded.addAll(list);
            }

            @Override
            public android.content.Context getMyContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public void onTimeOut() {
            }
        }).onStart();
        // Polls every 20 ms up to 50 times, about one second. If nothing arrives, an empty list is
        // returned; a timeout from the presenter is ignored.
        for (int i = 0; i < 50 && loaded.isEmpty(); i++) {
            Thread.sleep(20);
        }
        return loaded;
    }

    @Test
    public void aRecordingNamedWithoutItsCameraIsLeftOut() throws Exception {
        // clip.mp4 has no <did>_ prefix, and the count stays at openFiles' three.
        file(UtilCommon.PHONE_RECORD_PATH, "clip.mp4", 10, 1);
        assertEquals(3, items(openFiles()).size());
    }

    /** Files saved in the same millisecond: a camera's 200 pictures of three moments. */
    @Test
    public void manyFilesOfTheSameTimeAreListed() throws Exception {
        for (int i = 0; i < 200; i++) {
            // The offset i % 3 * 60000 gives times 0, 1 or 2 minutes apart, so many files share
            // each time. The expected 201 is the 200 files plus one header for their single
            // camera.
            file(UtilCommon.PHONE_SNAPSHOT_PATH, A + "_" + i + ".jpg", 1, 0).setLastModified(1700000000000L + i % 3 * 60000);
        }
        assertEquals(201, load().size());
    }
}
