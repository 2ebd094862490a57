/*
 * Robolectric tests of the live-view screen, opened the way a user does: watch() stores cameras in
 * the database, starts the camera list, waits for the first camera to log in, taps its preview and
 * builds CameraPlayActivity from the intent that tap starts. The small helpers read the text,
 * visibility and image resource of views, tap them and send raw touches, while turn() plays the
 * rotation the screen asks for. AppRule.settle advances queued work between steps, and background
 * writers and the microphone are also given real time. The tests check the stream, sound, talk,
 * snapshot and recording files, camera movement and presets, picture settings, the four-frame
 * view, rotation, alarm banners, and whether leaving and resuming stop and restart the stream.
 */
package com.rt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rt.AppRule;
import com.rt.model.DataBaseHelper;
import com.rt.other.utils.UtilCommon;
import com.rt.sim.Phone;
import com.rt.sim.SimCamera;
import com.rt.sim.SimLive;
import com.rt.sim.Start;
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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraPlayActivityTest {

    /**
     * CHARL is the camera the simulator keeps offline in these tests, while ALPHA and DELTA
     * answer.
     */
    static final String ALPHA = "PPRT-000001-ALPHA", CHARL = "PPRT-000003-CHARL", DELTA = "PPRT-000004-DELTA";

    @Rule
    public AppRule appRule = new AppRule();
    @Rule
    public Phone phone = new Phone();

    /**
     * main and play are set only by watch and are torn down in close; activity is the live screen
     * every helper reads from.
     */
    ActivityController<MainActivity> main;
    ActivityController<CameraPlayActivity> play;
    CameraPlayActivity activity;

    /** The phone's microphone gives silence at its real pace. */
    @Before
    public void microphone() {
        ShadowAudioRecord.setSourceProvider(Start.MICROPHONE);
    }

    /** Opens the list with these cameras and taps the first one's preview, as a user would. */
    CameraPlayActivity watch(String... dids) {
        DataBaseHelper db = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
        for (String did : dids) {
            // Each camera is stored with the name "cam", user "admin" and the remaining fields
            // empty.
            db.createCamera("cam", did, "admin", "", "", "", "");
        }
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AppRule.settle(2000);
        // The loop polls up to 40 times 250 ms, ten seconds in all, for the first camera to log
        // in, but only while that camera is reachable, so an offline one skips the wait.
        for (int i = 0; i < 40 && SimCamera.device(dids[0]).reachable() && SimCamera.loggedIn(dids[0]) == null; i++) {
            AppRule.settle(250);
        }
        AppRule.settle(500);
        RecyclerView list = main.get().findViewById(R.id.recycleView);
        // Measuring and laying out the list at 1080 by 5000 makes it bind its rows, without which
        // the view holder lookup below would find nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_cameraPreview).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) { // the permission request
            intent = shadowOf(main.get()).getNextStartedActivity();
        }
        // No intent means the list refused to open the live view, as for an offline camera, and
        // the caller gets null.
        if (intent == null) {
            return null;
        }
        // Pausing the list before the live screen is built and stopping it afterwards follows the
        // order of one activity covering another.
        main.pause();
        play = Robolectric.buildActivity(CameraPlayActivity.class, intent).setup();
        main.stop();
        AppRule.settle(1000);
        return activity = play.get();
    }

    @After
    public void close() {
        // The live screen goes down before the list, and each is skipped if watch never created
        // it.
        if (play != null) {
            play.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        AppRule.settle(200);
    }

    int image(int id) {
        // The shadow gives the resource id the drawable was made from, so a test can compare it
        // with R.mipmap values.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Touches as the screen sends them, at x, y in the view, t ms after the gesture began. */
    void touch(int id, long down, long t, int action, float x, float y) {
        // Down time and event time are both set, so t measures the spacing of events within one
        // gesture; recycle returns the event to its pool.
        MotionEvent event = MotionEvent.obtain(down, down + t, action, x, y, 0);
        activity.findViewById(id).dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A second down and up 100 ms after the first make a double tap, and the 500 ms settle lets
     * the screen tell a single tap from a double one.
     */
    void tapFrame(int id, boolean twice) {
        long down = SystemClock.uptimeMillis();
        touch(id, down, 0, MotionEvent.ACTION_DOWN, 50, 50);
        touch(id, down, 50, MotionEvent.ACTION_UP, 50, 50);
        if (twice) {
            touch(id, down, 150, MotionEvent.ACTION_DOWN, 50, 50);
            touch(id, down, 200, MotionEvent.ACTION_UP, 50, 50);
        }
        AppRule.settle(500);
    }

    /** The phone turns as the activity asked. */
    void turn(int orientation) {
        // Robolectric does not rotate on request, so the test checks what was asked, switches the
        // qualifiers and delivers the configuration change itself.
        assertEquals(orientation, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "+land" : "+port");
        play.configurationChange();
        AppRule.settle(200);
    }

    @Test
    public void watchShowsThePictureAndTheCamerasSettings() {
        // Set before watch so the settings loaded with the stream carry 90.
        SimCamera.device(ALPHA).put("brightness", 90);
        watch(ALPHA);
        assertEquals(View.GONE, visibility(R.id.progressBar));
        assertTrue(activity.findViewById(R.id.btn_video).isEnabled());
        assertTrue(SimLive.isLive(ALPHA));
        assertTrue(text(R.id.tv_brigthness).endsWith(" 90"));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_sd1)).isChecked());
    }

    @Test
    public void anOfflineCameraIsNotPlayed() {
        assertNull(watch(CHARL));
        assertEquals(main.get().getString(R.string.camera_off_line), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraThatDropsClosesTheScreen() {
        watch(ALPHA);
        SimCamera.device(ALPHA).put("online", 0);
        // The device is marked offline and the status callback is fired, as a camera dropping off
        // would report it.
        SimCamera.callback("PPPPMsgNotify", ALPHA, 0, SimCamera.OFFLINE);
        AppRule.settle(500);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.camera_off_line), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listenPlaysTheCamerasSoundUntilTappedAgain() {
        final int[] played = new int[1];
        // The listener adds up the bytes written to any AudioTrack; a one-element array lets the
        // anonymous class change the count.
        ShadowAudioTrack.addAudioDataListener(new ShadowAudioTrack.OnAudioDataWrittenListener() {
            @Override
            public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
                played[0] += data.length;
            }
        });
        watch(ALPHA);
        tap(R.id.btn_voice);
        assertEquals(R.mipmap.voice, image(R.id.btn_voice));
        AppRule.settle(1000);
        assertTrue(played[0] > 0);

        tap(R.id.btn_voice);
        assertEquals(R.mipmap.voice_off, image(R.id.btn_voice));
        int stopped = played[0];
        AppRule.settle(1000);
        // Once listening is off, a further second of stream adds no bytes.
        assertEquals(stopped, played[0]);
    }

    @Test
    public void talkSendsTheMicrophoneOnceTheCameraIsReady() throws Exception {
        watch(ALPHA);
        // Without RECORD_AUDIO, pressing talk shows no_permission and never turns talk on at the
        // camera; the release follows so the next press starts clean.
        touch(R.id.btn_talk, 0, 0, MotionEvent.ACTION_DOWN, 5, 5);
        AppRule.settle(300);
        assertEquals(activity.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(0, SimCamera.device(ALPHA).getInt("talk", 0));
        touch(R.id.btn_talk, 0, 0, MotionEvent.ACTION_UP, 5, 5);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(R.id.btn_talk, 0, 0, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.VISIBLE, visibility(R.id.iv_talk_state));
        // The microphone delivers at real pace on its own thread, so each round both settles 200
        // ms and sleeps 50 ms, for up to 20 rounds.
        for (int i = 0; i < 20 && SimCamera.device(ALPHA).getInt("talkBytes", 0) == 0; i++) {
            AppRule.settle(200);
            Thread.sleep(50);
        }
        assertTrue(SimCamera.device(ALPHA).getInt("talkBytes", 0) > 0);
        touch(R.id.btn_talk, 0, 0, MotionEvent.ACTION_UP, 5, 5);
        // The default of 1 makes the check fail if talk was never written, so only an explicit 0
        // from the release passes.
        assertEquals(0, SimCamera.device(ALPHA).getInt("talk", 1));
        assertEquals(View.GONE, visibility(R.id.iv_talk_state));
    }

    /** The files in the folder, once a background write has left one there. */
    /** The files in dir once the first holds data and its writer has had time to finish. */
    static File[] written(String dir) throws InterruptedException {
        // The first loop waits up to 40 times 50 ms, two seconds of real time, for a first file
        // with data; the second gives its writer five more rounds to finish.
        File[] files = new File(dir).listFiles();
        for (int i = 0; i < 40 && (files == null || files.length == 0 || files[0].length() == 0); i++) {
            Thread.sleep(50);
            files = new File(dir).listFiles();
        }
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            AppRule.settle(50);
        }
        return files;
    }

    /** The picture shown is saved; with the picture view off the screen there is none to save. */
    @Test
    public void snapshotSavesThePictureShown() throws Exception {
        watch(ALPHA);
        tap(R.id.btn_camrea);
        assertEquals(activity.getString(R.string.take_pic_success), ShadowToast.getTextOfLatestToast());
        File[] saved = written(UtilCommon.PHONE_SNAPSHOT_PATH);
        assertEquals(1, saved.length);
        // The name is the device ID, then the date and time, with a .jpg extension.
        assertTrue(saved[0].getName().matches(ALPHA + "_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.jpg"));
        assertTrue(saved[0].length() > 0);
        assertEquals(View.VISIBLE, visibility(R.id.recycleView));
        // The file is deleted so that later checks of the folder start from none.
        saved[0].delete();

        ((ViewGroup) activity.findViewById(R.id.layout_textureView)).removeView(activity.findViewById(R.id.textureView));
        AppRule.settle(500);
        tap(R.id.btn_camrea);
        assertEquals(activity.getString(R.string.take_pic_faile), ShadowToast.getTextOfLatestToast());
    }

    /** Back from the live view, the list shows the camera's last picture instead of the default. */
    @Test
    public void leavingKeepsThePictureAsTheListsThumbnail() {
        phone.openWithAlpha("tap:btn_cameraPreview", "wait:2", "tap:btn_back", "wait:2");
        Drawable thumbnail = ((ImageView) phone.find("iv_preView")).getDrawable();
        // After returning, the thumbnail is no longer the default black_top_xx; the saved
        // thumbnail file is deleted so that other tests still see the default.
        assertNotEquals(R.mipmap.black_top_xx, shadowOf(thumbnail).getCreatedFromResId());
        new File(UtilCommon.PHONE_DEVICE_Thumbnail_PAHT + ALPHA + ".jpg").delete();
    }

    @Test
    public void recordingGrowsWithTheStreamAndIsKeptWhenStopped() {
        watch(ALPHA);
        tap(R.id.btn_video);
        assertEquals(View.VISIBLE, visibility(R.id.tv_recodTime));
        AppRule.settle(2000);
        tap(R.id.btn_video);
        assertEquals(activity.getString(R.string.video_receive_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(R.id.tv_recodTime));
        assertEquals(View.VISIBLE, visibility(R.id.recycleView));

        File[] files = new File(UtilCommon.PHONE_RECORD_PATH).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches(ALPHA + "_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.mp4"));
        long size = files[0].length();
        // Two seconds of recording must hold at least two seconds of the simulator's stream bytes.
        assertTrue(size >= 2 * SimCamera.BYTES_PER_SECOND);
        AppRule.settle(1000);
        // A size that stays the same one second after stopping shows the writer stopped with the
        // recording.
        assertEquals(size, files[0].length());
        files[0].delete();
    }

    @Test
    public void ptzMovesTheCameraAndPresetsBringItBack() {
        watch(ALPHA);
        SimCamera.Device d = SimCamera.device(ALPHA);
        tap(R.id.btn_yuntai);
        assertEquals(View.VISIBLE, visibility(R.id.layout_control_yuntai));
        tap(R.id.btn_right);
        tap(R.id.btn_right);
        tap(R.id.btn_up);
        tap(R.id.btn_zoom_in);
        // Two rights, one up and one zoom in give pan 2, tilt 1 and zoom 1.
        assertEquals("2 1 1", d.get("pan") + " " + d.get("tilt") + " " + d.get("zoom"));

        tap(R.id.btn_index);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing preset 3 closes the popup and shows 3 on the index button.
        popup.getContentView().findViewById(R.id.btn_pre3).performClick();
        assertFalse(popup.isShowing());
        assertEquals("3", text(R.id.btn_index));
        // The preset button stores 2 1 under preset 3, center moves to 0 0, and call brings back 2
        // 1.
        tap(R.id.btn_Preset);
        tap(R.id.btn_center);
        assertEquals("0 0", d.get("pan") + " " + d.get("tilt"));
        tap(R.id.btn_call);
        assertEquals("2 1", d.get("pan") + " " + d.get("tilt"));

        // a finger drawn to the left over the picture turns it right
        long down = SystemClock.uptimeMillis();
        touch(R.id.layout_textureView, down, 0, MotionEvent.ACTION_DOWN, 300, 100);
        touch(R.id.layout_textureView, down, 20, MotionEvent.ACTION_MOVE, 200, 100);
        touch(R.id.layout_textureView, down, 40, MotionEvent.ACTION_UP, 100, 100);
        // One drag, from x 300 through 200 to 100, moves pan from 2 to 3.
        assertEquals("3", d.get("pan"));
    }

    @Test
    public void pictureSettingsReachTheCameraAndItsAnswerShows() {
        watch(ALPHA);
        SimCamera.Device d = SimCamera.device(ALPHA);
        RadioButton hd = activity.findViewById(R.id.rb_hd1);
        // The button is held pressed during the click the way a finger holds it.
        hd.setPressed(true);
        hd.performClick();
        hd.setPressed(false);
        AppRule.settle(500);
        // The camera takes resolution 3, and its answer checks rb_hd and shows btn_hd.
        assertEquals(3, d.getInt("resolution", 0));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_hd)).isChecked());
        assertEquals(View.VISIBLE, visibility(R.id.btn_hd));

        SeekBar brightness = activity.findViewById(R.id.sb_brigthness);
        brightness.setProgress(200);
        // setProgress alone does not run onStopTrackingTouch, so the test calls it to send the
        // value.
        activity.onStopTrackingTouch(brightness);
        tap(R.id.btn_mirror);
        tap(R.id.btn_led);
        tap(R.id.btn_light);
        AppRule.settle(500);
        // Brightness reaches 200, mirror sets flip to 1, LED sets led to 1, and the light button
        // sets ircut to 2.
        assertEquals("200 1 1 2", d.get("brightness") + " " + d.get("flip") + " " + d.get("led") + " " + d.get("ircut"));
        assertTrue(text(R.id.tv_brigthness).endsWith(" 200"));
        assertEquals(R.mipmap.btn_led2, image(R.id.btn_led));
        assertEquals(R.mipmap.btn_light2, image(R.id.btn_light));
    }

    @Test
    public void fourCamerasPlayInTheirFramesAndADoubleTapKeepsOne() {
        watch(ALPHA, DELTA);
        tap(R.id.btn_rotateScreen);
        turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // In landscape the four-frame layout shows frame 3 as well.
        tap(R.id.btn_screen2);
        assertEquals(View.VISIBLE, visibility(R.id.layout_textureView3));
        tap(R.id.btn_CameraGallay);
        RecyclerView cameras = activity.findViewById(R.id.recycleViewCamera);
        cameras.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a camera before any frame is selected is refused with please_select_camera.
        assertEquals(activity.getString(R.string.please_select_camera), ShadowToast.getTextOfLatestToast());

        tapFrame(R.id.layout_textureView1, false);
        assertEquals(View.VISIBLE, visibility(R.id.iv_select1));
        cameras.findViewHolderForAdapterPosition(0).itemView.performClick();
        // ALPHA, already playing, cannot go into a second frame; DELTA then plays in frame 1, and
        // the camera list closes.
        assertEquals(activity.getString(R.string.camera_playing), ShadowToast.getTextOfLatestToast());
        cameras.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRule.settle(500);
        assertTrue(SimLive.isLive(DELTA));
        assertEquals(View.GONE, visibility(R.id.recycleViewCamera));

        // A double tap on frame 1 makes it the single view: the main frame hides, DELTA's ID
        // shows, and ALPHA's stream stops.
        tapFrame(R.id.layout_textureView1, true);
        assertEquals(View.INVISIBLE, visibility(R.id.layout_textureView));
        assertEquals(DELTA, text(R.id.tv_cameraPlace2));
        assertFalse(SimLive.isLive(ALPHA));
        // Recording starts and stops on the single view, and the file is named for DELTA, the
        // camera in that frame.
        tap(R.id.btn_video2);
        tap(R.id.btn_video2);
        File[] files = new File(UtilCommon.PHONE_RECORD_PATH).listFiles();
        assertTrue(files[0].getName().startsWith(DELTA + "_"));
        files[0].delete();
    }

    /** Single view fills the picture area's size and, after a double tap on an empty frame, keeps the camera. */
    @Test
    public void singleViewKeepsTheCameraAtTheAreasSize() {
        watch(ALPHA);
        // The single frame's height is the height of the picture area around it.
        int height = activity.findViewById(R.id.layout_textureViewContent).getLayoutParams().height;
        assertEquals(height, activity.findViewById(R.id.layout_textureView).getLayoutParams().height);
        tap(R.id.btn_screen);
        // The double tap goes to frame 3, which has no camera, and on return to single view ALPHA
        // is still shown at the same height.
        tapFrame(R.id.layout_textureView3, true);
        tap(R.id.btn_screen);
        assertEquals(View.VISIBLE, visibility(R.id.layout_textureView));
        assertEquals(View.INVISIBLE, visibility(R.id.layout_textureView3));
        assertEquals(height, activity.findViewById(R.id.layout_textureView).getLayoutParams().height);
    }

    @Test
    public void rotatingGoesFullScreenAndBackReturnsToPortrait() {
        watch(ALPHA);
        tap(R.id.btn_rotateScreen);
        turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertEquals(View.GONE, visibility(R.id.titleLayout));
        assertEquals(View.VISIBLE, visibility(R.id.titleLayout5));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Back in landscape returns to portrait instead of closing the screen.
        activity.onBackPressed();
        turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, visibility(R.id.titleLayout));
        assertEquals(View.GONE, visibility(R.id.titleLayout5));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void anAlarmFromThisCameraShowsItsBanner() {
        watch(ALPHA, DELTA);
        // An alarm from DELTA, which is in the list but not on screen, shows no banner.
        SimCamera.alarm(DELTA, 1);
        AppRule.settle(300);
        assertEquals(View.GONE, visibility(R.id.alarmLayout));

        // An alarm of type 2 from ALPHA shows alarm_gpio, and the banner hides again within two
        // seconds.
        SimCamera.alarm(ALPHA, 2);
        AppRule.settle(300);
        assertEquals(View.VISIBLE, visibility(R.id.alarmLayout));
        assertEquals(activity.getString(R.string.alarm_gpio), text(R.id.tv_alarmInfo));
        AppRule.settle(2000);
        assertEquals(View.GONE, visibility(R.id.alarmLayout));
    }

    @Test
    public void settingsRecordingsAndAlarmsOpenAndTheLiveViewResumes() {
        watch(ALPHA);
        // The parallel arrays pair each button with the screen it opens.
        int[] buttons = {R.id.btn_CameraSet, R.id.btn_history, R.id.btn_message};
        Class<?>[] screens = {CameraSetMenuActivity.class, TFCardVideoSearchActivity.class, CameraAlarmLogActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each screen receives ALPHA's CameraBean, and opening it stops the stream.
            assertEquals(ALPHA, next.<com.rt.other.bean.CameraBean>getParcelableExtra("CameraBean").getStrDeviceID());
            assertFalse(SimLive.isLive(ALPHA));
            // The full lifecycle of returning to the live screen restarts the stream and enables
            // the buttons again.
            play.pause().stop().restart().start().resume();
            AppRule.settle(1000);
            assertTrue(SimLive.isLive(ALPHA));
            assertTrue(activity.findViewById(R.id.btn_history).isEnabled());
        }
    }
}
