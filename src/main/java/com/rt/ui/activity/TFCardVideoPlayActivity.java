/*
 * Plays back one recorded camera file inside an SDL-based screen, leaving streaming, snapshots,
 * phone-side recording and audio to TFCardVideoPlayPresenter. onCreate reads the RecordFileBean,
 * the CameraBean and an alarm-log flag from the intent, passes them to the presenter, fills the
 * name, date and weekday labels from the file path, and installs a chronometer tick listener that
 * moves the seek bar. onStart resets currentPosition and starts playback one second later. The
 * presenter reports back through loadVideoEnd, which starts the play clock, enables the buttons
 * and may take an alarm snapshot. currentPosition is shared by the tick listener, the seek bar
 * handler and onStart.
 */
package com.rt.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.model.RTVideoLive;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.RecordFileBean;
import com.rt.other.utils.UtilCommon;
import com.rt.other.utils.Utils;
import com.rt.presenter.TFCardVideoPlayPresenter;
import com.rt.presenter.view.TFCardVideoPlayView;
import com.rtp2p.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.libsdl.app.SDLActivity;

/**
 * The presenter drives the screen through the TFCardVideoPlayView methods: window and context
 * accessors, texture-view layout, and the load result.
 */
public class TFCardVideoPlayActivity extends SDLActivity implements TFCardVideoPlayView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_cameraPlace)
    TextView tvCameraPlace;
    @Bind(R.id.btn_CameraSet)
    ImageButton btnCameraSet;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_Date)
    TextView tvDate;
    @Bind(R.id.tv_Week)
    TextView tvWeek;
    @Bind(R.id.titleLayout2)
    RelativeLayout titleLayout2;
    @Bind(R.id.textureView)
    TextureView textureView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Shown only while a recording to the phone is running, where it counts up with a "Rec"
     * prefix.
     */
    @Bind(R.id.tv_recodTime)
    Chronometer tvRecodTime;
    @Bind(R.id.preViewLayout)
    RelativeLayout preViewLayout;
    @Bind(R.id.btn_voice)
    ImageButton btnVoice;
    @Bind(R.id.btn_history)
    View btnHistory;
    @Bind(R.id.btn_rotateScreen)
    ImageButton btnRotateScreen;
    @Bind(R.id.btn_camrea)
    ImageButton btnCamrea;
    @Bind(R.id.btn_video)
    ImageButton btnVideo;
    @Bind(R.id.cameraControlLayout)
    LinearLayout cameraControlLayout;
    @Bind(R.id.sdlContentLayout)
    RelativeLayout sdlContentLayout;
    @Bind(R.id.activity_camera_play)
    RelativeLayout activityCameraPlay;
    /**
     * Its ticks, roughly one per second once loadVideoEnd starts it, are what move the seek bar.
     */
    @Bind(R.id.tv_videoPlayTime)
    Chronometer tvVideoPlayTime;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.tv_videoTotalTime)
    TextView tvVideoTotalTime;
    @Bind(R.id.btn_camrea2)
    ImageButton btnCamrea2;
    @Bind(R.id.btn_voice2)
    ImageButton btnVoice2;
    @Bind(R.id.btn_video2)
    ImageButton btnVideo2;
    @Bind(R.id.titleLayout4)
    RelativeLayout titleLayout4;
    @Bind(R.id.btn_back2)
    ImageButton btnBack2;
    @Bind(R.id.tv_cameraPlace2)
    TextView tvCameraPlace2;
    @Bind(R.id.titleLayout3)
    RelativeLayout titleLayout3;

    TFCardVideoPlayPresenter presenter;
    RecordFileBean recordFileBean;
    CameraBean cameraBean;
    /**
     * Set only from the intent extra and false when the extra is absent. When true, loadVideoEnd
     * takes a snapshot.
     */
    boolean isFromeAlarmLog;
    String TAG = "TFCardVideoPlay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tfcard_video_play);
        ButterKnife.bind(this);
        recordFileBean = getIntent().getParcelableExtra("RecordFileBean");
        isFromeAlarmLog = getIntent().getBooleanExtra("isFromeAlarmLog", false);
        cameraBean = getIntent().getParcelableExtra("CameraBean");
        presenter = new TFCardVideoPlayPresenter(this);
        presenter.setCameraBean(cameraBean);
        presenter.setFileName(recordFileBean.getFileName());
        presenter.setTextureView(textureView);
        Log.d(TAG, "onCreate: recordFileBean.getFileName() = " + recordFileBean.getFileName());
        try {
            // Paths containing "sd0" keep the date in a directory and the time in the file name.
            // Other paths carry both in the file name.
            if (recordFileBean.getFileName().indexOf("sd0") != -1) {
                //设置相机1名字
                String fileName = recordFileBean.getFileName();
                // Keeps the text after the last slash. With no slash, lastIndexOf gives -1 and the
                // whole string is kept.
                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                tvCameraPlace2.setText(fileName);
                Log.d(TAG, "onCreate: sd0 fileName = " + fileName);
                //日期
                String fileNameDate = recordFileBean.getFileName().split("/")[3];//日期
                String fileNameTime = recordFileBean.getFileName().split("/")[5].split("_")[1];//时间
                String fileNameDateTime = fileNameDate + fileNameTime;
                // Parsing and formatting both use the device's default time zone, so the printed
                // date has the same digits as the path whatever that zone is.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = formatter.parse(fileNameDateTime);
                Log.d(TAG, "onCreate: sd0 bbb date = " + date);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tvDate.setText("GMT " + dateFormat.format(date));
                Log.d("test", " sd0 tvDate =" + tvDate.getText());
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives
                // indexes 0 to 6, and strWeeks must start with Sunday. For a Wednesday, 4 becomes
                // index 3.
                TypedArray ta = getResources().obtainTypedArray(R.array.strWeeks);
                //星期
                tvWeek.setText(ta.getString((c.get(Calendar.DAY_OF_WEEK) - 1)));
                // The TypedArray has to be returned with recycle once its string has been read.
                ta.recycle();

                tvVideoTotalTime.setText(Utils.getTimerByPts(recordFileBean.getFileTotalTime()));
                // 文件类型8按文件大小计算进度
                if (recordFileBean.getFileType() == 8) {
                    seekBar.setMax(recordFileBean.getFileSize());
                } else {
                    seekBar.setMax(recordFileBean.getFileTotalTime());
                }


                tvVideoPlayTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        // Here currentPosition only counts ticks spent at the end. The first such
                        // tick shows the toast and raises it from 0 to 1, and the next tick shows
                        // the toast again and finishes the activity.
                        if (recordFileBean.getFileType() == 8) {
                            int traffic = RTVideoLive.getDisplayTraffic(cameraBean.getStrDeviceID());
                            seekBar.setProgress(traffic);
                            if (traffic >= seekBar.getMax()) {
                                Toast.makeText(getApplication(), R.string.play_end, Toast.LENGTH_SHORT).show();
                                if (currentPosition >= 1)
                                    finish();
                                currentPosition = currentPosition + 1;
                            }
                        } else {
                            // Progress is set before the increment. With a max of 60, ticks show
                            // positions 0 to 60, and the tick that finds 61 shows the end toast
                            // and finishes.
                            seekBar.setProgress(currentPosition);
                            if (currentPosition > seekBar.getMax()) {
                                Toast.makeText(getApplication(), R.string.play_end, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            currentPosition = currentPosition + 1;
                        }

                    }
                });


            } else {


                //设置相机1名字
                String fileName = recordFileBean.getFileName();
                // The non-sd0 case: the label gets the full last segment, then the text after its
                // first underscore must parse as yyyyMMddHHmmss.
                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                tvCameraPlace2.setText(fileName);

                //日期
                fileName = fileName.split("_")[1];
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = formatter.parse(fileName);

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tvDate.setText("GMT " + dateFormat.format(date));
                Log.d("test", "tvDate=" + tvDate.getText());
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                TypedArray ta = getResources().obtainTypedArray(R.array.strWeeks);
                //星期
                tvWeek.setText(ta.getString((c.get(Calendar.DAY_OF_WEEK) - 1)));
                ta.recycle();

                tvVideoTotalTime.setText(Utils.getTimerByPts(recordFileBean.getFileTotalTime()));
                if (recordFileBean.getFileType() == 8) {
                    seekBar.setMax(recordFileBean.getFileSize());
                } else {
                    seekBar.setMax(recordFileBean.getFileTotalTime());
                }


                // Same end-of-playback rules as the sd0 listener above.
                tvVideoPlayTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        if (recordFileBean.getFileType() == 8) {
                            int traffic = RTVideoLive.getDisplayTraffic(cameraBean.getStrDeviceID());
                            seekBar.setProgress(traffic);
                            if (traffic >= seekBar.getMax()) {
                                Toast.makeText(getApplication(), R.string.play_end, Toast.LENGTH_SHORT).show();
                                if (currentPosition >= 1)
                                    finish();
                                currentPosition = currentPosition + 1;
                            }

                        } else {

                            seekBar.setProgress(currentPosition);
                            if (currentPosition > seekBar.getMax()) {
                                Toast.makeText(getApplication(), R.string.play_end, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            currentPosition = currentPosition + 1;
                        }

                    }
                });
            }
        } catch (Exception e) {
            // Any parse or index failure lands here. The labels stay partly filled and no tick
            // listener is installed, so the seek bar does not move, although playback and seeking
            // still work.
            e.printStackTrace();
        }
        // The capture buttons stay disabled until loadVideoEnd reports a successful load.
        setBtnEnable(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking applies only to time-based files. Playback stops, a spinner shows, and
                // one second later the presenter seeks to the dropped position. Because
                // currentPosition takes that value, the tick counter carries on from there.
                if (recordFileBean.getFileType() != 8) {
                    currentPosition = seekBar.getProgress();
                    presenter.stopPlayBack();
                    progressBar.setVisibility(View.VISIBLE);
                    seekBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            presenter.seekTo(currentPosition);
                        }
                    }, 1000);

                }
            }
        });
    }

    /**
     * Holds -1 until onStart sets it to 0. The tick listeners, the seek handler and onStart all
     * read or write it.
     */
    int currentPosition = -1;

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart, including a return from the background, restarts the counter at 0.
        currentPosition = 0;
        presenter.initTextureViewSize();
        presenter.onStart();
        // Playback starts one second after presenter.onStart. The setOpenAudio result, which
        // onClick uses to pick the voice icon, is not read here.
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.startPlayBack();
                presenter.setOpenAudio();
            }
        }, 1000);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Every stop hands teardown to the presenter. onStart sets playback up again on return.
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached only when the activity is destroyed, so it keeps its reference
        // to this view across stop and start.
        presenter.dettach();
    }

    /**
     * Covers both rows of voice, camera and video buttons. The back and rotate buttons are left as
     * they are.
     */
    public void setBtnEnable(boolean isEnable) {
        btnVoice.setEnabled(isEnable);
        btnVoice2.setEnabled(isEnable);
        btnCamrea.setEnabled(isEnable);
        btnCamrea2.setEnabled(isEnable);
        btnVideo.setEnabled(isEnable);
        btnVideo2.setEnabled(isEnable);
    }

    @Override
    public void loadVideoEnd(boolean isSuccess) {
        progressBar.setVisibility(View.GONE);
        // A failed load leaves the clock stopped and the buttons disabled.
        if (!isSuccess) return;
        // Setting the base to now makes the clock count from zero, and from this point its ticks
        // drive the seek bar.
        tvVideoPlayTime.setBase(SystemClock.elapsedRealtime());
        tvVideoPlayTime.setFormat("%s");
        tvVideoPlayTime.start();
        setBtnEnable(true);

        // For alarm-log playback, a snapshot is taken 300 ms after the load. Its name is the
        // device id, an underscore, and the formatted start file name with avi or mp4 replaced by
        // jpg. It is skipped if that file already exists under PHONE_SNAPSHOT_PATH. A start name
        // with neither ending gives just the id and underscore.
        if (isFromeAlarmLog) {
            tvCameraPlace.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        String filePath;
                        String startFileName = recordFileBean.getStartFileName();

                        StringBuilder pathBuilder = new StringBuilder(cameraBean.getStrDeviceID());
                        pathBuilder.append("_");
                        if (startFileName.endsWith("avi")) {
                            pathBuilder.append(Utils.formatUrl(recordFileBean.getStartFileName().replace("avi", "jpg")));
                        }
                        else if (startFileName.endsWith("mp4")) {
                            pathBuilder.append(Utils.formatUrl(recordFileBean.getStartFileName().replace("mp4", "jpg")));
                        }
                        filePath = pathBuilder.toString();
                        File file = new File(UtilCommon.PHONE_SNAPSHOT_PATH, filePath);
                        if (!file.exists())
                            presenter.takePic(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
        }
    }

    /**
     * These accessors give the presenter the window, window manager, context and texture view it
     * needs to size and render the video.
     */
    @Override
    public WindowManager getMyWindowManager() {
        return getWindowManager();
    }

    @Override
    public void setSpliteCallBack(RelativeLayout.LayoutParams layoutParams_right) {
        textureView.setLayoutParams(layoutParams_right);
    }

    @Override
    public TextureView getTextTureViewRight() {
        return textureView;
    }

    @Override
    public Window getMyWindow() {
        return getWindow();
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    /**
     * A timeout reported by the presenter has no effect on this screen.
     */
    @Override
    public void onTimeOut() {

    }

    /**
     * 点击回掉
     *
     * @param view
     */
    @OnClick({
            R.id.btn_back,
            R.id.btn_back2,
            R.id.btn_camrea,
            R.id.btn_video,
            R.id.btn_voice,
            R.id.btn_rotateScreen,
            R.id.btn_camrea2,
            R.id.btn_video2,
            R.id.btn_voice2
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Stops the presenter at once and disables the controls, including back itself, then
            // closes 300 ms later. During that wait, further taps do nothing.
            case R.id.btn_back://点击返回直接退出
                presenter.onStop();
                setBtnEnable(false);
                btnBack.setEnabled(false);
                btnBack.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                break;
            // btn_back2 shares the rotate branch. In landscape it turns the screen back to
            // portrait rather than closing the screen.
            case R.id.btn_back2:
            case R.id.btn_rotateScreen://横竖屏切换
                // Only the landscape and portrait values are handled. Any other orientation value
                // leaves the request unchanged.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.btn_camrea:
            case R.id.btn_camrea2://拍照按钮
                // The presenter returns 1 for a successful snapshot. Any other value shows the
                // failure toast.
                int isSuc = presenter.takePic();
                if (isSuc == 1) {

                    Toast.makeText(this, R.string.take_pic_success, Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(this, R.string.take_pic_faile, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_video:
            case R.id.btn_video2: //录制按钮
                // videoRecordToPhone switches recording on or off. True means recording has just
                // started, so the Rec clock is shown from zero. False means it stopped, so the
                // clock is hidden and reset.
                boolean isRecoding = presenter.videoRecordToPhone();
                if (isRecoding) {
                    tvRecodTime.setVisibility(View.VISIBLE);
                    tvRecodTime.setBase(SystemClock.elapsedRealtime());
                    tvRecodTime.setFormat("Rec %s");
                    tvRecodTime.start();
                    Toast.makeText(this, R.string.video_receive_start, Toast.LENGTH_SHORT).show();
                    Log.d("btnvideo1", "11111 ");
                } else {
                    tvRecodTime.setVisibility(View.GONE);
                    tvRecodTime.stop();
                    tvRecodTime.setBase(SystemClock.elapsedRealtime());
                    Toast.makeText(this, R.string.video_receive_success, Toast.LENGTH_SHORT).show();
                    Log.d("btnvideo1", "22222");
                }
                break;
            case R.id.btn_voice:
            case R.id.btn_voice2://设置静音
                // setOpenAudio switches the sound and returns the new state. Both voice buttons
                // get the same icon so the two rows stay in step.
                if (presenter.setOpenAudio()) {
                    btnVoice.setImageResource(R.mipmap.voice);
                    btnVoice2.setImageResource(R.mipmap.voice);
                } else {
                    btnVoice.setImageResource(R.mipmap.voice_off);
                    btnVoice2.setImageResource(R.mipmap.voice_off);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back just closes the screen. Stopping playback comes from onStop.
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Runs only for configuration changes this activity handles itself. The texture size is
        // recomputed first so that the layout swap below matches the new screen size.
        presenter.initTextureViewSize();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("info", "landscape");
            // Landscape goes fullscreen, hiding title bars 1 and 2 and the control row and showing
            // bars 3 and 4. Portrait reverses this.
            presenter.fullscreen(true);
            titleLayout.setVisibility(View.GONE);
            titleLayout2.setVisibility(View.GONE);
            cameraControlLayout.setVisibility(View.GONE);
            titleLayout3.setVisibility(View.VISIBLE);
            titleLayout4.setVisibility(View.VISIBLE);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e("info", "portrait");
            presenter.fullscreen(false);
            titleLayout.setVisibility(View.VISIBLE);
            titleLayout2.setVisibility(View.VISIBLE);
            cameraControlLayout.setVisibility(View.VISIBLE);
            titleLayout3.setVisibility(View.GONE);
            titleLayout4.setVisibility(View.GONE);
        }
    }
}
