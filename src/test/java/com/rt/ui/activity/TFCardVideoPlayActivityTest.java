/*
 * Plays the first recording of the simulated camera's card in the player and checks its behaviour.
 * The player is reached the same way a user reaches it: the recordings screen opens, its first row
 * is tapped, and Play is chosen. The helpers and the Screens rule of TFCardVideoSearchActivityTest
 * start the screens and close them after each test. The tests check the seek bar's range and
 * progress, seeking, closing at the end, snapshots, recording, and that another camera coming
 * online leaves the play alone.
 */
package com.rt.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.rt.AppRule;
import com.rt.model.RTVideoLive;
import com.rt.other.utils.UtilCommon;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.rt.ui.activity.TFCardVideoSearchActivityTest.DID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// The play clock is a Chronometer, which ticks only in a visible window: legacy graphics gives none.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TFCardVideoPlayActivityTest {

    @Rule
    public AppRule appRule = new AppRule();
    /**
     * Destroys the screens that TFCardVideoSearchActivityTest.start opened, including the player
     * below.
     */
    @Rule
    public TFCardVideoSearchActivityTest.Screens screens = new TFCardVideoSearchActivityTest.Screens();

    /** The player of the first recording of the card, as the recordings screen opens it. */
    TFCardVideoPlayActivity play(String card) {
        // The card string is put on the camera before the recordings screen opens, so its search
        // returns these recordings.
        SimCamera.device(DID).put("sd", card);
        TFCardVideoSearchActivity search = TFCardVideoSearchActivityTest.open();
        TFCardVideoSearchActivityTest.choose(search, 0, DialogInterface.BUTTON_POSITIVE);
        // The positive button is Play; the player is started from the intent the recordings screen
        // fired.
        return (TFCardVideoPlayActivity) TFCardVideoSearchActivityTest.start(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void playsFromTheStartSeeksAndClosesAtTheEnd() {
        TFCardVideoPlayActivity activity = play("0,080000,01,10");
        // Once playing, the loading bar is hidden and the snapshot button is enabled.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertTrue(activity.findViewById(R.id.btn_camrea).isEnabled());
        SeekBar bar = activity.findViewById(R.id.seekBar);
        // For this card the bar counts to 10; the time-lapse card below gives a byte count (3 *
        // 16000) instead.
        assertEquals(10, bar.getMax());
        AppRule.settle(2000);
        assertTrue(bar.getProgress() >= 2);

        bar.setProgress(6);
        // Setting the progress from code does not end a touch, so the release callback is called
        // by hand to send the seek.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AppRule.settle(1500);
        // Displayed traffic of at least 6 * 16000 shows the play jumped ahead to 6 rather than
        // carrying on from 2.
        assertTrue(RTVideoLive.getDisplayTraffic(DID) >= 6 * 16000);
        assertFalse(activity.isFinishing());
        // After 5 more seconds past position 6 the recording has run out, so the player closes
        // with the play-end toast.
        AppRule.settle(5000);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.play_end), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTimeLapseRecordingFollowsThePlayedBytes() {
        TFCardVideoPlayActivity activity = play("0,120000,08,3");
        SeekBar bar = activity.findViewById(R.id.seekBar);
        assertEquals(3 * 16000, bar.getMax());
        AppRule.settle(1000);
        // After 1000 ms the progress lies strictly between one and three blocks of 16000 bytes, so
        // it follows the bytes played.
        assertTrue(bar.getProgress() > 16000 && bar.getProgress() < 3 * 16000);
        AppRule.settle(3000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSnapshotSavesThePicturePlayed() throws Exception {
        TFCardVideoPlayActivity activity = play("0,080000,01,10");
        AppRule.settle(1000);
        activity.findViewById(R.id.btn_camrea).performClick();
        assertEquals(activity.getString(R.string.take_pic_success), ShadowToast.getTextOfLatestToast());
        // Lists the files written to the snapshot folder; the first one is taken as the picture
        // just saved.
        File[] saved = CameraPlayActivityTest.written(UtilCommon.PHONE_SNAPSHOT_PATH);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // A non-black pixel shows that a played frame was saved, not an empty picture.
        assertNotEquals(Color.BLACK, picture.getPixel(10, 10));
        // Deleted so the snapshot folder is empty again for other tests.
        saved[0].delete();
    }

    @Test
    public void aRecordingKeepsTheTimePlayed() {
        TFCardVideoPlayActivity activity = play("0,080000,01,10");
        activity.findViewById(R.id.btn_video).performClick();
        AppRule.settle(3000);
        activity.findViewById(R.id.btn_video).performClick();
        AppRule.settle(100);
        File[] files = new File(UtilCommon.PHONE_RECORD_PATH).listFiles();
        assertEquals(1, files.length);
        // 11 * BYTES_PER_SECOND / 4 is 2.75 seconds of data, a little under the 3 s recorded,
        // which allows for timing slack.
        assertTrue(files[0].length() >= 11 * SimCamera.BYTES_PER_SECOND / 4);
        files[0].delete();
    }

    @Test
    public void anotherCameraComingOnlineLeavesThePlayWhereItIs() {
        play("0,080000,01,10");
        AppRule.settle(3000);
        // An online notice for another device, DELTA, arrives while ALPHA plays.
        SimCamera.callback("PPPPMsgNotify", "PPRT-000004-DELTA", 0, SimCamera.ONLINE);
        AppRule.settle(200);
        // Traffic of at least 3 seconds' worth shows the play kept its place and was not
        // restarted.
        assertTrue(RTVideoLive.getDisplayTraffic(DID) >= 3 * SimCamera.BYTES_PER_SECOND);
    }
}
