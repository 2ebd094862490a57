/*
 * Plays back a recorded file from a camera's TF card on a TextureView, with optional sound,
 * recording to an MP4 on the phone and JPEG snapshots. Native audio frames arrive through
 * RTNativeCallBack and are queued in a CustomBuffer shared with an AudioPlayer. Video is drawn by
 * RTVideoLive into a Surface made from the TextureView's SurfaceTexture. setCameraBean and
 * setFileName must precede startPlayBack, and cameraBean must be set before the texture surface
 * becomes available. onStop sets isStop, which blocks playback starts, snapshots and event
 * handling until onStart, and tears down playback, recording and sound once per playback. dettach
 * then removes the audio listener and the EventBus registration.
 */
package com.rt.presenter;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rt.model.RTNativeCallBack;
import com.rt.model.RTNativeCaller;
import com.rt.model.RTVideoLive;
import com.rt.other.bean.CameraBean;
import com.rt.other.utils.UtilCommon;
import com.rt.other.utils.audio.AudioPlayer;
import com.rt.other.utils.audio.CustomBuffer;
import com.rt.other.utils.audio.CustomBufferData;
import com.rt.other.utils.audio.CustomBufferHead;
import com.rt.presenter.view.TFCardVideoPlayView;
import com.rtp2p.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TFCardVideoPlayPresenter extends BasePresenter<TFCardVideoPlayView> {

    /**
     * Marker written into every queued audio packet header.
     */
    static final int AUDIO_BUFFER_START_CODE = 0x00FF00FF;

    CameraBean cameraBean;
    /**
     * Flipped only by setOpenAudio; onStop calls setOpenAudio while this is true, which turns
     * sound off.
     */
    boolean isAudio = false; //判断是否打开声音
    //声明音频缓冲
    CustomBuffer AudioBuffer = null;
    AudioPlayer audioPlayer = null;//创建音频播放实例

    /**
     * Set by onStop so the audio listener drops frames and a second onStop skips teardown;
     * startPlayBack clears it again.
     */
    boolean isStopLiveStream = false;//是否停止视频

    /**
     * Set by onStop and cleared by onStart; while true, startPlayBack, both takePic methods and
     * onMsgCallBack return early.
     */
    boolean isStop = false;

    boolean isShowVideoed = false;
    /**
     * Only one snapshot at a time: set when a capture starts and cleared by the writer thread or
     * by an early return.
     */
    boolean isSnapShoting = false;

    /**
     * Taken from start_resolution events; 0 selects 640x360 snapshots and any other value
     * 1280x720.
     */
    int resolution = 0;
    Bitmap bmp = null;
    //fps 用于录制视频时的帧率
    int fps = 0;


    int screenWidth;
    int screenHeight;


    /**
     * Built when the TextureView's surface becomes available; startPlayBack redraws onto it if it
     * already exists.
     */
    private Surface mSurface;

    /**
     * Flipped only by videoRecordToPhone; onStop calls that toggle while this is true, which stops
     * the recording.
     */
    boolean isPhoneRecordOn = false;


    /*0: PCM
    1：AAC*/
    int audioFormat = 0;

    /**
     * videoFormat, liveType and audioFormat are passed unchanged to RTVideoLive.addIPcam;
     * audioFormat also picks the test audio file extension.
     */
    int videoFormat = 0;

    int liveType = 2;

    /**
     * File to play; empty until setFileName and sent with every start and seek.
     */
    String fileName = "";


    /**
     * When true, audio saving starts on start_showlive and is stopped in onStop.
     */
    boolean isTestSaveAudio = false;

    /**
     * The audio listener is installed right away, so frames are queued from construction until
     * dettach clears the listener.
     */
    public TFCardVideoPlayPresenter(TFCardVideoPlayView mView) {
        super(mView);
        EventBus.getDefault().register(this);
        registerAudioStream();
    }


    /**
     * Each native frame is wrapped in a header and data pair, with the length and start code in
     * the header and the byte array stored by reference, then appended to AudioBuffer. Frames are
     * dropped while isStopLiveStream is true.
     */
    private void registerAudioStream() {

        AudioBuffer = new CustomBuffer();
        audioPlayer = new AudioPlayer(AudioBuffer);
        RTNativeCallBack.getInstance(mView.getMyContext())
                .setOnAudioStream(new RTNativeCallBack.OnAudioStream() {
            @Override
            public void AudioStreamBack(String did, byte[] pcm, int len) {
                            if (isStopLiveStream) {
                                return;
                            }
                            CustomBufferHead head = new CustomBufferHead();
                            CustomBufferData data = new CustomBufferData();
                            head.length = len;
                            head.startcode = AUDIO_BUFFER_START_CODE;
                            data.head = head;
                            data.data = pcm;
                            AudioBuffer.addData(data);
            }
        });
    }


    /**
     * Gives the video area the full screen width with a 16:9 height, using integer division: a
     * 1080 px wide screen gives 1080 * 9 / 16 = 607 px. If the width is 0, the computed height is
     * also 0 and wrap_content is used instead. The layout is centred in its parent and passed to
     * the view.
     */
    public void initTextureViewSize() {
        DisplayMetrics dm = new DisplayMetrics();
        mView.getMyWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        int tempHeight = screenWidth * 9 / 16;
        RelativeLayout.LayoutParams layoutParams_right;
        if (screenWidth != 0 && tempHeight != 0) {
            layoutParams_right = new RelativeLayout.LayoutParams(screenWidth, tempHeight);
        } else {
            layoutParams_right = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams_right.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mView.setSpliteCallBack(layoutParams_right);
    }




    public void setTextureView(TextureView textureView) {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface,
                                                  int width, int height) {//TextureView 准备就绪时的回调方法，在这里我们与SurfaceTexture 建立关联
                // Each new SurfaceTexture gets a new Surface bound to the camera through DrawInit,
                // which reads cameraBean, so setCameraBean must already have run.
                mSurface = new Surface(surface);
                Log.d("test", "setTextureViewLeft");
                RTVideoLive.DrawInit(cameraBean.getStrDeviceID(), mSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {//Surface 销毁时执行此方法
                Log.d("test", "onSurfaceTextureDestroyed");
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }



    /**
     * After onStop this does nothing until onStart. Otherwise it clears isStopLiveStream,
     * re-initialises RTVideoLive, registers the device with the stored formats, starts the player
     * and redraws onto an existing surface. Playback of fileName from second 0 is requested only
     * when the camera state is 10, which this class treats as online. Any other state shows a
     * toast instead. With no cameraBean nothing happens.
     */
    public void startPlayBack() {
        if (isStop) {
            Log.d("test", "startPlayBack but is stop");
            return;
        }
        if (cameraBean != null) {
            isStopLiveStream = false;
            RTVideoLive.init();
            RTVideoLive.addIPcam(cameraBean.getStrDeviceID(), liveType, videoFormat, audioFormat, 1);
            RTVideoLive.startPlay();

            if(mSurface!=null) {
                RTVideoLive.DrawInit(cameraBean.getStrDeviceID(), mSurface);
            }
            if (cameraBean.getOnLineState() == 10) {
                RTNativeCaller.RTStartPlayBack(cameraBean.getStrDeviceID(), fileName, 0);
            } else {
                Log.d("test", "设备部在线");
                Toast.makeText(mView.getMyContext(), "设备已离线,请退出刷新", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Only a null cameraBean or fileName stops the request; an empty fileName is still sent.
     */
    public void stopPlayBack() {
        if (cameraBean == null || fileName == null) {
            Log.e("test", "cameraBean == null || fileName == null");
        } else {
            RTNativeCaller.RTStopPlayBack(cameraBean.getStrDeviceID());
        }

    }

    /**
     * Seeking restarts playback of the same file at an offset: seekTo(90) sends
     * RTStartPlayBack(deviceID, fileName, 90). It does not check isStop or cameraBean.
     */
    public void seekTo(int second) {
        Log.d("test", "seek to =" + second);
        RTNativeCaller.RTStartPlayBack(cameraBean.getStrDeviceID(), fileName, second);
    }


    @Override
    public void onStart() {
        isStop = false;
    }

    /**
     * Everything is ignored while stopped, and live-stream events are always ignored. A
     * camera_state event with state 10 for this device requests playback of fileName again from
     * second 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null) return;
        if (isStop || callBackType.equals("call_back_type_play_live_stream")) {
            return;
        }
        /*设备状态改变返回*/
        if (callBackType.contains("call_back_type_camera_state")) {
            String did = bundle.getString("did");
            int state = bundle.getInt("state");
            boolean onLineState = false;
            if (state == 10) {
                onLineState = true;
            }
            // The state name is used only for logging; ta.getString(state) indexes the string
            // array by the raw state value, and the array is recycled right after.
            TypedArray ta = mView.getMyContext().getResources().obtainTypedArray(R.array.strDeviceState);
            Log.d("test", "C camert state callback did =" + did + "  " + "onLineState=" + onLineState + "    " + "state=" + state + "[" + ta.getString(state) + "]");
            ta.recycle();
            if (onLineState && cameraBean.getStrDeviceID().equals(did)) {
                Log.d("test", "RTStartLivestream  start");
                RTNativeCaller.RTStartPlayBack(cameraBean.getStrDeviceID(), fileName, 0);
            }
        }
        /*返回分辨率，码率，亮度等*/
        else if (callBackType.equals("call_back_type_param_camera")) {
            int resolution = bundle.getInt("resolution");
            int brightness = bundle.getInt("brightness");
            int contrast = bundle.getInt("contrast");
            int hue = bundle.getInt("hue");
            int saturation = bundle.getInt("saturation");
            int flip = bundle.getInt("flip");
            int subFram = bundle.getInt("subFram");
            int mode = bundle.getInt("mode");
            this.fps = subFram;
            Log.d("test",
                    "resolution=" + resolution
                            + "  brightness=" + brightness
                            + "  contrast=" + contrast
                            + "  hue=" + hue
                            + "  saturation=" + saturation
                            + "  flip=" + flip
                            + "  fram=" + subFram
                            + "  mode=" + mode);

        } else if (callBackType.equals("start_resolution")) {
            resolution = bundle.getInt("resolution");

        } else if (callBackType.equals("start_showlive")) {
            isShowVideoed = true;
            mView.loadVideoEnd(true);
            RTNativeCaller.RTGetSystemParams(cameraBean.getStrDeviceID(),2);
            // The test file is named by the timestamp pattern yyyy-MM-dd_HH-mm-ss with .aac when
            // audioFormat is 1 and .pcm otherwise, appended directly to PHONE_AUDIO_PATH.
            if (isTestSaveAudio) {
                //test       音频保存本地操作
                File filePath = new File(UtilCommon.PHONE_AUDIO_PATH);
                if (!filePath.exists()) filePath.mkdirs();
                Date curDate = new Date(System.currentTimeMillis());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                String tmpName = formatter.format(curDate);
                String recPath;
                if (audioFormat == 1)
                    recPath = String.format("%s%s.aac", UtilCommon.PHONE_AUDIO_PATH, tmpName);
                else
                    recPath = String.format("%s%s.pcm", UtilCommon.PHONE_AUDIO_PATH, tmpName);
                RTNativeCaller.RTtestSaveAudio(recPath, 1);
            }
        }


    }


    /**
     * isStop is set first so events and snapshots stop at once. Teardown then runs only if
     * playback has not already been stopped: an active phone recording is ended, native playback
     * and RTVideoLive are stopped, and sound is switched off.
     */
    @Override
    public void onStop() {
        isStop = true;
        if (cameraBean != null && !isStopLiveStream) {
            if (isPhoneRecordOn()) videoRecordToPhone();
            Log.d("test", "onstop and  to stop live stream");
            isStopLiveStream = true;
            RTNativeCaller.RTStopPlayBack(cameraBean.getStrDeviceID());
            RTVideoLive.stopPlay();
            RTVideoLive.exit();
            if (isAudio) setOpenAudio();

            if (isTestSaveAudio) {
                RTNativeCaller.RTtestSaveAudio(""/*文件路径*/, 0/*是否到文件*/);
            }
        } else {
            Log.e("test", "onStop  faile");
        }
    }


    /**
     * Enabling overwrites every window flag with FLAG_FULLSCREEN rather than adding it, then adds
     * FLAG_LAYOUT_NO_LIMITS; disabling clears only those two flags.
     */
    public void fullscreen(boolean enable) {

        WindowManager.LayoutParams lp;
        if (enable) {
            lp = mView.getMyWindow().getAttributes();
            lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            mView.getMyWindow().setAttributes(lp);
            mView.getMyWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            lp = mView.getMyWindow().getAttributes();
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mView.getMyWindow().setAttributes(lp);
            mView.getMyWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Toggles sound and returns the new state. The buffer is cleared before playback starts, so
     * queued stale frames are not played, and again after it stops. cameraBean must be set.
     */
    public boolean setOpenAudio() {
        isAudio = !isAudio;
        if (isAudio) {//打开声音
            //开始播放音频
            Log.d("test", "RTStartAudio");
            AudioBuffer.ClearAll();
            audioPlayer.AudioPlayStart();
            RTVideoLive.setAudioOpenState(cameraBean.getStrDeviceID(), 1);
        } else {
            //停止音频
            Log.d("IPCam", "RTStopAudio");
            audioPlayer.AudioPlayStop();
            AudioBuffer.ClearAll();
            RTVideoLive.setAudioOpenState(cameraBean.getStrDeviceID(), 0);
        }
        return isAudio;
    }


    /**
     * Toggles phone recording and returns the new state. Starting writes an MP4 at the fps from
     * the last param_camera event, or at 20 if none arrived. If the folder cannot be created, the
     * flag is reset and false is returned without starting.
     */
    public boolean videoRecordToPhone() {
        isPhoneRecordOn = !isPhoneRecordOn;
        if (isPhoneRecordOn) {
            Date curDate = new Date(System.currentTimeMillis());
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

            String tmpName = cameraBean.getStrDeviceID() + "_" + formatter.format(curDate);

            File file = new File(UtilCommon.PHONE_RECORD_PATH);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    Log.d("test", "文件夹创建失败");
                    isPhoneRecordOn = false;
                    return false;
                }
            }

            // The device ID and timestamp are appended to PHONE_RECORD_PATH with no separator
            // added, e.g. device ABC gives PHONE_RECORD_PATH + "ABC_yyyy-MM-dd_HH-mm-ss.mp4".
            String recPath = String.format("%s%s.mp4", UtilCommon.PHONE_RECORD_PATH, tmpName);
            Log.d("test", recPath);
            if (fps == 0) {
                fps = 20;
            }
            RTVideoLive.startRecVideo(cameraBean.getStrDeviceID(), recPath, fps, 0);
        }
        else {
            RTVideoLive.stopRecVideo(cameraBean.getStrDeviceID());
        }
        return isPhoneRecordOn;
    }


    /**
     * Returns 0 if a snapshot is already running, -1 when stopped or no bitmap is available, and 1
     * once the write is handed to a background thread. That thread saves a JPEG at quality 75
     * under PHONE_SNAPSHOT_PATH with the given name, and clears isSnapShoting even if writing
     * throws.
     */
    public int takePic(final String fileName) {

        if (isSnapShoting) return 0;
        isSnapShoting = true;
        if (isStop) {
            isSnapShoting = false;
            return -1;
        }
        if (resolution == 0) {
            // The TextureView is scaled to a fixed 16:9 size chosen by resolution, not to the
            // view's own size.
            bmp = mView.getTextTureViewRight().getBitmap(640, 360);
        } else {
            bmp = mView.getTextTureViewRight().getBitmap(1280, 720);
        }

        if (bmp == null) {
            isSnapShoting = false;
            return -1;
        }
        // The thread reads the bmp field when it runs; the isSnapShoting guard keeps another
        // capture from replacing it before then.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File filePath = new File(UtilCommon.PHONE_SNAPSHOT_PATH);
                if (!filePath.exists()) filePath.mkdirs();
                File snapshotFile = new File(filePath, fileName);
                try {
                    Log.d("test", "snapshaotFile = " + snapshotFile.getAbsolutePath());
                    FileOutputStream out = new FileOutputStream(snapshotFile);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 75, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isSnapShoting = false;
            }
        }).start();

        return 1;
    }

    /**
     * Same flow and return codes as takePic(String), but the file is named deviceID_timestamp.jpg,
     * with the timestamp taken when the background thread runs.
     */
    public int takePic() {

        if (isSnapShoting) return 0;
        isSnapShoting = true;
        if (isStop) {
            isSnapShoting = false;
            return -1;
        }
        if (resolution == 0) {
            bmp = mView.getTextTureViewRight().getBitmap(640, 360);
        } else {
            bmp = mView.getTextTureViewRight().getBitmap(1280, 720);
        }

        if (bmp == null) {
            isSnapShoting = false;
            return -1;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File filePath = new File(UtilCommon.PHONE_SNAPSHOT_PATH);
                if (!filePath.exists()) filePath.mkdirs();
                Date curDate = new Date(System.currentTimeMillis());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                String tmpName = cameraBean.getStrDeviceID() + "_" + formatter.format(curDate);
                File snapshotFile = new File(filePath, tmpName + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(snapshotFile);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 75, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isSnapShoting = false;
            }
        }).start();

        return 1;
    }

    /**
     * Unregisters and drops the audio listener, and playback teardown happens in onStop.
     */
    @Override
    public void dettach() {
        RTNativeCallBack.getInstance(mView.getMyContext()).setOnAudioStream(null);
        super.dettach();
        EventBus.getDefault().unregister(this);
    }

    public boolean isPhoneRecordOn() {
        return isPhoneRecordOn;
    }

    public CameraBean getCameraBean() {
        return cameraBean;
    }

    /**
     * Must be set before the texture surface appears, before startPlayBack and before the sound or
     * recording toggles, all of which read the device ID.
     */
    public void setCameraBean(CameraBean cameraBean) {
        this.cameraBean = cameraBean;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Takes effect on the next start, seek or camera-online restart; it does not restart a running
     * playback.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isTestSaveAudio() {
        return isTestSaveAudio;
    }

    /**
     * Read when video first shows and again in onStop, where saving is stopped by sending an empty
     * path with flag 0.
     */
    public void setTestSaveAudio(boolean testSaveAudio) {
        isTestSaveAudio = testSaveAudio;
    }
}
