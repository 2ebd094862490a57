package com.rt.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.rt.model.RTNativeCallBack;
import com.rt.model.RTNativeCaller;
import com.rt.model.RTVideoLive;
import com.rt.other.bean.AlarmLogBean;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.CameraParamsBean;
import com.rt.other.utils.SystemUtils;
import com.rt.other.utils.UtilCommon;
import com.rt.other.utils.audio.AACEncoder;
import com.rt.other.utils.audio.AudioPlayer;
import com.rt.other.utils.audio.CustomBuffer;
import com.rt.other.utils.audio.CustomBufferData;
import com.rt.other.utils.audio.CustomBufferHead;
import com.rt.presenter.view.CameraPlayView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the live view: plays up to four cameras, one per frame (TextureView), on the
 * process-wide native player, and works the camera shown in the current frame: sound, push to
 * talk, snapshots, recording to the phone, PTZ and picture settings. Events are taken only for
 * the cameras of this screen, and none after onStop until onStart.
 */
public class CameraPlayPresenter extends BasePresenter<CameraPlayView> {

    /**
     * All frame arrays are indexed 0 to 3. setCameraFrame, setmCurrentPlayPosition and
     * addTextureViewToList do not check the range.
     */
    static final int FRAME_COUNT = 4;

    /**
     * RTCameraControl message codes (3 is the power frequency, see PowSetPresenter).
     */
    static final int CAMERA_CONTROL_BRIGHTNESS = 1;
    static final int CAMERA_CONTROL_CONTRAST = 2;
    static final int CAMERA_CONTROL_FLIP = 5;
    static final int CAMERA_CONTROL_IRCUT = 14;
    static final int CAMERA_CONTROL_LED = 15;

    static final int TALK_SAMPLE_RATE = 8000;

    /**
     * The camera shown in the current frame: the target of sound, talk, snapshots, recording,
     * PTZ and settings.
     */
    CameraBean cameraBean;
    ArrayList<CameraBean> beens;
    int mCurrentPlayPosition = 0;
    final CameraBean[] frameBeans = new CameraBean[FRAME_COUNT];
    final TextureView[] textureViews = new TextureView[FRAME_COUNT];
    /**
     * A slot is null until its surface texture is available and again after it is destroyed.
     */
    final Surface[] surfaces = new Surface[FRAME_COUNT];

    /**
     * True from onStart until onStop has torn the player down, so repeated onStop calls do
     * nothing.
     */
    boolean isPlaying = false;

    int liveType = 1;
    int videoFormat = 0;
    /*0: PCM
    1：AAC*/
    int audioFormat = 0;

    boolean isAudio = false;
    CustomBuffer AudioBuffer;
    AudioPlayer audioPlayer;
    RTNativeCallBack.OnAudioStream onAudioStream;

    boolean isTalk = false;
    String talkDid;
    TalkThread talkThread;

    boolean isPhoneRecordOn = false;
    String recordDid;
    File recordFile;

    /**
     * This is volatile because the snapshot thread clears it.
     */
    volatile boolean isSnapShoting = false;
    /**
     * 0 selects 640x360 snapshots and any other value 1280x720. It is set by start_resolution.
     */
    int resolution = 0;
    //fps 用于录制视频时的帧率
    int fps = 0;
    int led = 0;
    int ircut = 0;

    public CameraPlayPresenter(CameraPlayView mView) {
        super(mView);
        EventBus.getDefault().register(this);
        AudioBuffer = new CustomBuffer();
        audioPlayer = new AudioPlayer(AudioBuffer);
        onAudioStream = new RTNativeCallBack.OnAudioStream() {
            @Override
            public void AudioStreamBack(String did, byte[] pcm, int len) {
                // The field is read once, so the checks and the comparison all see the same
                // camera. Audio from the other frames, and any audio while stopped, is dropped.
                CameraBean bean = cameraBean;
                if (isStop || bean == null || !bean.getStrDeviceID().equals(did)) {
                    return;
                }
                CustomBufferHead head = new CustomBufferHead();
                CustomBufferData data = new CustomBufferData();
                // len is the number of valid bytes in pcm, and the player writes only that many.
                head.length = len;
                head.startcode = TFCardVideoPlayPresenter.AUDIO_BUFFER_START_CODE;
                data.head = head;
                data.data = pcm;
                AudioBuffer.addData(data);
            }
        };
    }

    /**
     * The native callback keeps one audio listener, and the SD-card player replaces it, so it is
     * set again on every start.
     */
    private void registerAudioStream() {
        RTNativeCallBack.getInstance(mView.getMyContext()).setOnAudioStream(onAudioStream);
    }

    public void setCurrentPlayBean(CameraBean cameraBean) {
        this.cameraBean = cameraBean;
        // Without capabilities, audioFormat keeps the value of the previous camera. Talk and
        // addIPcam then use that value.
        if (cameraBean != null && cameraBean.getApabilityBean() != null) {
            audioFormat = cameraBean.getApabilityBean().getAudioFormat();
        }
    }

    public void setBeens(ArrayList<CameraBean> beens) {
        this.beens = beens;
    }

    /**
     * Binds the camera of the frame to the view's surface as soon as the surface exists.
     */
    public void addTextureViewToList(TextureView textureView, final int frame) {
        textureViews[frame] = textureView;
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // If the player is not running or the frame is empty, nothing is drawn here.
                // playInFrame binds the surface later.
                surfaces[frame] = new Surface(surface);
                CameraBean bean = frameBeans[frame];
                if (isPlaying && bean != null) {
                    RTVideoLive.DrawInit(bean.getStrDeviceID(), surfaces[frame]);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                Log.d("test", "onSurfaceTextureDestroyed frame=" + frame);
                // With the slot null, playInFrame skips DrawInit until the next
                // onSurfaceTextureAvailable.
                surfaces[frame] = null;
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Starts the player with the current camera in the current frame. The live stream is started
     * by addIPcam itself (mode 0), and start_showlive reports its first picture.
     */
    @Override
    public void onStart() {
        // isStop is cleared and the audio listener set before the null check, so both happen even
        // when there is no camera.
        isStop = false;
        registerAudioStream();
        if (cameraBean == null) {
            return;
        }
        // init and startPlay run once per start/stop cycle. Another onStart while playing only
        // adds the camera again.
        if (!isPlaying) {
            isPlaying = true;
            RTVideoLive.init();
            RTVideoLive.startPlay();
        }
        frameBeans[mCurrentPlayPosition] = cameraBean;
        cameraBean.setPreViewing(true);
        playInFrame(cameraBean, mCurrentPlayPosition);
    }

    private void playInFrame(CameraBean bean, int frame) {
        RTVideoLive.addIPcam(bean.getStrDeviceID(), liveType, videoFormat, audioFormat, 0);
        // If the surface is not ready yet, onSurfaceTextureAvailable calls DrawInit when it
        // becomes available.
        if (surfaces[frame] != null) {
            RTVideoLive.DrawInit(bean.getStrDeviceID(), surfaces[frame]);
        }
    }

    /**
     * Called several times on the way out; only the first call after a start tears down. A
     * recording is stopped and handed to the view, sound and talk are closed, the picture is kept
     * as the camera's thumbnail, and then the player is stopped and the frames emptied.
     */
    @Override
    public void onStop() {
        // isStop is set even when already stopped, so events and audio are dropped at once.
        isStop = true;
        if (!isPlaying) {
            Log.d("test", "onStop: already stopped");
            return;
        }
        isPlaying = false;
        // Recording, sound and talk are toggles, so each is called only while on, which turns it
        // off. They run while the player is still up.
        if (isPhoneRecordOn) {
            videoRecordToPhone();
        }
        if (isAudio) {
            setOpenAudio();
        }
        if (isTalk) {
            setOpenTalk();
        }
        // The thumbnail reads the view's bitmap, so it is taken before the player stops.
        saveThumbnail();
        RTVideoLive.stopPlay();
        RTVideoLive.exit();
        for (int i = 0; i < FRAME_COUNT; i++) {
            if (frameBeans[i] != null) {
                frameBeans[i].setPreViewing(false);
                frameBeans[i] = null;
            }
        }
    }

    /**
     * Sizes the video area 16:9 at full screen width, for example a width of 1080 gives
     * 1080*9/16 = 607. If either size is 0, WRAP_CONTENT is used instead.
     */
    public void initTextureViewSize() {
        DisplayMetrics dm = new DisplayMetrics();
        mView.getMyWindowManager().getDefaultDisplay().getMetrics(dm);
        int tempWidth = dm.widthPixels;
        int tempHeight = dm.widthPixels * 9 / 16;
        RelativeLayout.LayoutParams layoutParams;
        if (tempWidth != 0 && tempHeight != 0) {
            layoutParams = new RelativeLayout.LayoutParams(tempWidth, tempHeight);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // -1 equals RelativeLayout.TRUE.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mView.setInitTextureViewSizeCallBack(layoutParams);
    }

    /**
     * Enabling replaces all window flags with FLAG_FULLSCREEN, while disabling clears only that
     * bit.
     */
    public void fullscreen(boolean enable) {
        WindowManager.LayoutParams lp = mView.getMyWindow().getAttributes();
        if (enable) {
            lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            mView.getMyWindow().setAttributes(lp);
            mView.getMyWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mView.getMyWindow().setAttributes(lp);
            mView.getMyWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Returns null for an empty frame or an index outside 0 to 3.
     */
    public CameraBean getCameraBeanByFrame(int frame) {
        if (frame < 0 || frame >= FRAME_COUNT) {
            return null;
        }
        return frameBeans[frame];
    }

    public void setCameraFrame(CameraBean bean, int frame) {
        // This does not stop the stream of the camera that held the frame before.
        frameBeans[frame] = bean;
    }

    /**
     * Plays a camera already placed with setCameraFrame; false if it is not in a frame or the
     * screen is stopped.
     */
    public boolean addCameraAndPlay(CameraBean bean) {
        if (!isPlaying) {
            return false;
        }
        // The first frame that holds this device ID is used.
        int frame = getFrameOf(bean.getStrDeviceID());
        if (frame < 0) {
            return false;
        }
        playInFrame(bean, frame);
        return true;
    }

    private int getFrameOf(String did) {
        for (int i = 0; i < FRAME_COUNT; i++) {
            if (frameBeans[i] != null && frameBeans[i].getStrDeviceID().equals(did)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stops the live stream of every frame whose camera is not keep, and empties those frames.
     */
    public void stopOtherCameraFrame(CameraBean keep) {
        for (int i = 0; i < FRAME_COUNT; i++) {
            CameraBean bean = frameBeans[i];
            // A null keep empties every frame. The player itself keeps running.
            if (bean != null && (keep == null || !bean.getStrDeviceID().equals(keep.getStrDeviceID()))) {
                RTNativeCaller.RTStopLivestream(bean.getStrDeviceID());
                bean.setPreViewing(false);
                frameBeans[i] = null;
            }
        }
    }

    /**
     * The frame now shown singly; its camera becomes the current one.
     */
    public void setmCurrentPlayPosition(int position) {
        mCurrentPlayPosition = position;
        // An empty frame leaves the current camera unchanged.
        if (frameBeans[position] != null) {
            setCurrentPlayBean(frameBeans[position]);
        }
    }

    /**
     * Toggles the sound of the current camera and returns the new state.
     */
    public boolean setOpenAudio() {
        // Without a camera, the state is not toggled.
        if (cameraBean == null) {
            return false;
        }
        isAudio = !isAudio;
        if (isAudio) {
            Log.d("test", "RTStartAudio");
            // Clearing before start drops frames queued earlier. Clearing after stop drops frames
            // that arrived while stopping.
            AudioBuffer.ClearAll();
            audioPlayer.AudioPlayStart();
            RTVideoLive.setAudioOpenState(cameraBean.getStrDeviceID(), 1);
        } else {
            Log.d("test", "RTStopAudio");
            audioPlayer.AudioPlayStop();
            AudioBuffer.ClearAll();
            RTVideoLive.setAudioOpenState(cameraBean.getStrDeviceID(), 0);
        }
        return isAudio;
    }

    public boolean isAudio() {
        return isAudio;
    }

    /**
     * Toggles push to talk with the current camera and returns true while it is open. Opening
     * needs the record permission (the view is told when it is missing); the microphone is sent
     * once the camera reports talk_ready.
     */
    public boolean setOpenTalk() {
        if (!isTalk) {
            if (cameraBean == null) {
                return false;
            }
            // The view's context must be an Activity, or this cast throws.
            if (!SystemUtils.verifyRecordAudioPermissions((Activity) mView.getMyContext())) {
                mView.setTalkStateCallBack(false);
                return false;
            }
            isTalk = true;
            // The ID is kept so that stop and talk_ready refer to the camera talk was started
            // with, even if the current camera changes.
            talkDid = cameraBean.getStrDeviceID();
            RTNativeCaller.RTStartTalk(talkDid);
        } else {
            isTalk = false;
            if (talkThread != null) {
                // quit only sets the flag. The thread finishes its current read and releases the
                // recorder itself.
                talkThread.quit();
                talkThread = null;
            }
            RTNativeCaller.RTStopTalk(talkDid);
        }
        return isTalk;
    }

    public boolean isTalk() {
        return isTalk;
    }

    /**
     * Reads the microphone (8 kHz mono 16-bit) and sends it to the camera, AAC-encoded when the
     * camera's audio format is 1.
     */
    class TalkThread extends Thread {
        final String did;
        final CameraPlayView view;
        final int format;
        volatile boolean running = true;

        TalkThread(String did, CameraPlayView view, int format) {
            this.did = did;
            this.view = view;
            this.format = format;
        }

        void quit() {
            running = false;
        }

        @Override
        public void run() {
            // At 8 kHz 16-bit mono, 640 bytes is 320 samples (40 ms), and 2048 bytes is 1024
            // samples (128 ms).
            int frameSize = format == 1 ? 2048 : 640;
            int minSize = AudioRecord.getMinBufferSize(TALK_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord audioRecord;
            try {
                // The buffer holds at least four frames, 2560 or 8192 bytes, or the minimum size
                // if that is larger. setTalkStateCallBack is called on this thread, not the main
                // one.
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, TALK_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, frameSize * 4));
            } catch (Exception e) {
                e.printStackTrace();
                view.setTalkStateCallBack(false);
                return;
            }
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                view.setTalkStateCallBack(false);
                return;
            }
            AACEncoder encoder = null;
            byte[] aac = null;
            if (format == 1) {
                encoder = new AACEncoder();
                encoder.open(TALK_SAMPLE_RATE, 1);
                // The output buffer is as large as one PCM frame.
                aac = new byte[frameSize];
            }
            byte[] pcm = new byte[frameSize];
            audioRecord.startRecording();
            while (running) {
                int n = audioRecord.read(pcm, 0, frameSize);
                // A negative result is an error code and ends the loop. Zero bytes means read
                // again.
                if (n < 0) {
                    break;
                } else if (n == 0) {
                    continue;
                }
                if (encoder != null) {
                    int len = encoder.encode(pcm, aac);
                    // Only a positive encoded length is sent.
                    if (len > 0) {
                        RTNativeCaller.RTTalkAudioData(did, aac, len, RTNativeCaller.RTGetTimeStamp());
                    }
                } else {
                    // Only n is sent, the number of bytes actually read.
                    RTNativeCaller.RTTalkAudioData(did, pcm, n, RTNativeCaller.RTGetTimeStamp());
                }
            }
            // The recorder is released here after the loop ends, also after a read error.
            audioRecord.stop();
            audioRecord.release();
            if (encoder != null) {
                encoder.close();
            }
        }
    }

    /**
     * Toggles recording of the current camera to the phone and returns the new state. Files are
     * named <deviceId>_yyyy-MM-dd_HH-mm-ss.mp4 in the video folder; a stopped recording is handed
     * to the view. fps falls back to 20 if no camera params reply has set it.
     */
    public boolean videoRecordToPhone() {
        if (!isPhoneRecordOn) {
            if (cameraBean == null) {
                return false;
            }
            File dir = new File(UtilCommon.PHONE_RECORD_PATH);
            // If the folder cannot be made, recording does not start and the state stays off.
            if (!dir.exists() && !dir.mkdirs()) {
                Log.d("test", "文件夹创建失败");
                return false;
            }
            recordDid = cameraBean.getStrDeviceID();
            // The path is joined by plain concatenation, so PHONE_RECORD_PATH must end with a
            // separator.
            recordFile = new File(UtilCommon.PHONE_RECORD_PATH + recordDid + "_" + timeName() + ".mp4");
            // fps is 0 until a camera params reply sets it.
            if (fps == 0) {
                fps = 20;
            }
            Log.d("test", recordFile.getAbsolutePath());
            RTVideoLive.startRecVideo(recordDid, recordFile.getAbsolutePath(), fps, 0);
            isPhoneRecordOn = true;
        } else {
            isPhoneRecordOn = false;
            // Recording stops on recordDid, the camera it started with, not the current one.
            RTVideoLive.stopRecVideo(recordDid);
            if (mView != null) {
                mView.recVideoCallBack(recordFile);
            }
        }
        return isPhoneRecordOn;
    }

    public boolean isPhoneRecordOn() {
        return isPhoneRecordOn;
    }

    private static String timeName() {
        // Names have one-second resolution. Two files of one camera in the same second share a
        // name, and the later overwrites the earlier.
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date(System.currentTimeMillis()));
    }

    /**
     * Returns 0 if a snapshot is already in progress and -1 if stopped or no picture is
     * available. Returns 1 once the JPEG write (quality 75) of <deviceId>_yyyy-MM-dd_HH-mm-ss.jpg
     * has started on a background thread; the view gets the file when it is written.
     */
    public int takePic() {
        if (isSnapShoting) return 0;
        if (isStop || cameraBean == null) {
            return -1;
        }
        isSnapShoting = true;
        final Bitmap bmp;
        if (resolution == 0) {
            // The bitmap is taken on the calling thread; only the file write runs in the
            // background.
            bmp = mView.getTextTureViewRight().getBitmap(640, 360);
        } else {
            bmp = mView.getTextTureViewRight().getBitmap(1280, 720);
        }
        if (bmp == null) {
            isSnapShoting = false;
            return -1;
        }
        // The view and device ID are copied, so the thread does not depend on later changes to
        // mView or cameraBean.
        final CameraPlayView view = mView;
        final String did = cameraBean.getStrDeviceID();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File filePath = new File(UtilCommon.PHONE_SNAPSHOT_PATH);
                if (!filePath.exists()) filePath.mkdirs();
                File snapshotFile = new File(filePath, did + "_" + timeName() + ".jpg");
                boolean isSaved = saveJpeg(bmp, snapshotFile);
                // Cleared even when the write failed, so later snapshots are not blocked.
                isSnapShoting = false;
                if (isSaved) {
                    // takePicCallBack is called on the snapshot thread.
                    view.takePicCallBack(snapshotFile);
                }
            }
        }).start();
        return 1;
    }

    /**
     * Keeps the current picture as the camera's thumbnail, <deviceId>.jpg in the device folder,
     * which the camera lists show.
     */
    private void saveThumbnail() {
        if (mView == null || cameraBean == null) {
            return;
        }
        TextureView textureView = mView.getTextTureViewRight();
        // 320x180 keeps the 16:9 shape of the video area.
        final Bitmap bmp = textureView == null ? null : textureView.getBitmap(320, 180);
        if (bmp == null) {
            return;
        }
        final String did = cameraBean.getStrDeviceID();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(UtilCommon.PHONE_DEVICE_Thumbnail_PAHT);
                if (!dir.exists()) dir.mkdirs();
                // Each save overwrites the camera's earlier thumbnail, and a failure is ignored.
                saveJpeg(bmp, new File(dir, did + ".jpg"));
            }
        }).start();
    }

    private static boolean saveJpeg(Bitmap bmp, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 75, out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * cmd: 0 up, 2 down, 4 left, 6 right, 25 center, 99/100 focus out/in, 101/102 zoom out/in,
     * 28 + 2i sets preset i and 29 + 2i calls it.
     */
    public void setPTZControl(int cmd) {
        if (cameraBean == null) {
            return;
        }
        RTNativeCaller.RTPTZControl(cameraBean.getStrDeviceID(), cmd, 0);
    }

    public int getLedState() {
        return led;
    }

    public void setLedState(int led) {
        // The value is stored before it is sent, so getLedState returns the request. A later
        // params reply overwrites it.
        this.led = led;
        cameraControl(CAMERA_CONTROL_LED, led);
    }

    public int getIrCatState() {
        return ircut;
    }

    /**
     * IR-cut: 0 or 2.
     */
    public void setLightState(int ircut) {
        this.ircut = ircut;
        cameraControl(CAMERA_CONTROL_IRCUT, ircut);
    }

    /**
     * 0 normal, 1 mirror, 2 flip, 3 rotate 180.
     */
    public void setCameraDirection(int direction) {
        cameraControl(CAMERA_CONTROL_FLIP, direction);
    }

    public void setBrightness(int brightness) {
        cameraControl(CAMERA_CONTROL_BRIGHTNESS, brightness);
    }

    public void setContrast(int contrast) {
        cameraControl(CAMERA_CONTROL_CONTRAST, contrast);
    }

    private void cameraControl(int msg, int value) {
        if (cameraBean == null) {
            return;
        }
        RTNativeCaller.RTCameraControl(cameraBean.getStrDeviceID(), msg, value);
    }

    /**
     * 0 VGA, 1 SD, 3 HD.
     */
    public void setResolution(int resolution) {
        if (cameraBean == null) {
            return;
        }
        RTNativeCaller.RTSetResolution(cameraBean.getStrDeviceID(), resolution);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        String callBackType = bundle.getString(RTNativeCallBack.CALLBACKTYPE);
        String did = bundle.getString("did");
        // Events are dropped while stopped, without a current camera, or after the view is gone.
        if (callBackType == null || did == null || isStop || cameraBean == null || mView == null) {
            return;
        }
        boolean isCurrent = did.equals(cameraBean.getStrDeviceID());
        if (callBackType.equals(RTNativeCallBack.CallBackType.CALL_BACK_TYPE_CAMERA_STATE)) {
            int state = bundle.getInt("state");
            // The online state is updated for every listed camera with this ID, in any frame.
            if (beens != null) {
                for (CameraBean bean : beens) {
                    if (bean.getStrDeviceID().equals(did)) {
                        bean.setOnLineState(state);
                    }
                }
            }
            // For the current camera, any state but 10 stops a recording and reports the camera
            // offline.
            if (isCurrent && state != 10) {
                Log.d("test", "current camera state " + state);
                if (isPhoneRecordOn) {
                    videoRecordToPhone();
                    mView.videoRecordToPhoneTimeOutCallBack();
                }
                mView.cameraOffLineCallBack(state);
                mView.cameraOffLineCallBack(did, false);
            }
        } else if (!isCurrent) {
            // The other frames only show their picture.
        } else if (callBackType.equals(RTNativeCallBack.CALL_BACK_TYPE_START_SHOWLIVE)) {
            mView.loadVideoEnd(true);
            RTNativeCaller.RTGetSystemParams(did, 2);
        } else if (callBackType.equals(RTNativeCallBack.CALL_BACK_TYPE_RESOLUTION)) {
            // This value picks the snapshot size in takePic.
            resolution = bundle.getInt("resolution");
        } else if (callBackType.equals(RTNativeCallBack.CallBackType.CALL_BACK_TYPE_PARAM_CAMERA)) {
            // subFram is the frame rate of recordings to the phone; led and ircut set their buttons.
            fps = bundle.getInt("subFram");
            led = bundle.getInt("led");
            ircut = bundle.getInt("ircut");
            CameraParamsBean paramsBean = new CameraParamsBean(bundle.getInt("resolution"), bundle.getInt("brightness"),
                    bundle.getInt("contrast"), bundle.getInt("hue"), bundle.getInt("saturation"), bundle.getInt("flip"),
                    bundle.getInt("subFram"), bundle.getInt("mainFram"), bundle.getInt("mode"), ircut, led);
            mView.getCameraParamsCallBack(paramsBean);
        } else if (callBackType.equals(RTNativeCallBack.CallBackType.CALL_BACK_TYPE_VIDEO_ALERT)) {
            AlarmLogBean alarmLogBean = new AlarmLogBean();
            alarmLogBean.setAlarmType(bundle.getInt("alarmType"));
            mView.alarmCallBack(alarmLogBean);
        } else if (callBackType.equals(RTNativeCallBack.CallBackType.CALL_BACK_TYPE_TALK_READY)) {
            // Only the first talk_ready of a session starts a thread, and only for talkDid. It
            // uses audioFormat as it is at that moment.
            if (isTalk && talkThread == null && did.equals(talkDid)) {
                talkThread = new TalkThread(did, mView, audioFormat);
                talkThread.start();
            }
        }
    }

    /**
     * Only unregisters, and playback teardown happens in onStop.
     */
    @Override
    public void dettach() {
        super.dettach();
        EventBus.getDefault().unregister(this);
    }
}
