/*
 * Runs the live-view screen for one camera or a 2x2 grid of up to four cameras. It binds the
 * layout with ButterKnife, hands four texture views to a CameraPlayPresenter, and turns button
 * taps, touch gestures and seek-bar drags into presenter calls such as PTZ commands, recording,
 * snapshots, listening and talk. The presenter reports back through the CameraPlayView callbacks,
 * which hide the loading spinner, size the video area, fill the image-settings panel, show alarm
 * banners and add new snapshots or recordings to a strip that a once-a-second chronometer tick
 * later hides. Layout state is shared through isShowFourCamera, mCurrentPlayCameraIndex,
 * mCurrentSeletCamreaIndex and currentLayoutParams, and the grid methods do nothing until the size
 * callback has set currentLayoutParams. onStart starts playback and each screen opened from here
 * is preceded by presenter.onStop, while a ContentObserver on the auto-rotate setting steers the
 * requested orientation.
 */
package com.rt.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.rt.fcm.requst.HttpCallbackListener;
import com.rt.fcm.requst.HttpUtil;
import com.rt.model.RTVideoLive;
import com.rt.other.adapter.CameraPlayCameraAdapter;
import com.rt.other.adapter.CameraPlayMediaAdapter;
import com.rt.other.adapter.LocalFileAdapter;
import com.rt.other.bean.AlarmLogBean;
import com.rt.other.bean.ApabilityBean;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.CameraParamsBean;
import com.rt.other.bean.MediaBean;
import com.rt.other.utils.SharedPreferencesUtils;
import com.rt.other.utils.SoundPlayUtils;
import com.rt.other.utils.Utils;
import com.rt.presenter.CameraPlayPresenter;
import com.rt.presenter.textureview.CustomTextureView;
import com.rt.presenter.view.CameraPlayView;
import com.rt.ui.wedget.PopupWindow_pre;
import com.rtp2p.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.libsdl.app.SDLActivity;

/**
 * Acts as the presenter's view, as the touch listener for the four frame containers and both talk
 * buttons, and as the listener for the brightness and contrast bars; onCreate, onStart, onStop and
 * onDestroy each call super before their own work.
 */
public class CameraPlayActivity extends SDLActivity implements CameraPlayView, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Request code for the settings screen opened from btn_CameraSet; onActivityResult handles
     * only results with this code and RESULT_OK, and passes every other result to super.
     */
    static final int requestCode_SetWhere = 0x000b;
    /**
     * Fade-in used for the alarm banner; this and the two fade-outs get their 500 ms duration in
     * onCreate, not here.
     */
    AlphaAnimation amShow = new AlphaAnimation(0.0f, 1.0f);
    /**
     * Fade-out shared by the snapshot flash on animView and the alarm banner.
     */
    AlphaAnimation amHide = new AlphaAnimation(1.0f, 0.0f);
    /**
     * Separate fade-out for the media strip, so cancelling it when a strip item is opened does not
     * cut short the flash or alarm animations that use amHide.
     */
    AlphaAnimation amHide2 = new AlphaAnimation(1.0f, 0.0f);
    boolean isAming = false;
    /**
     * Clock ticks that the media strip stays up; each new snapshot or recording resets it to 5,
     * each tick lowers it by one, and the strip hides once it would drop below 0.
     */
    int stayRecycleViewTime = 5;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.btn_history)
    ImageButton btnHistory;
    @Bind(R.id.btn_message)
    ImageButton btnMessage;
    @Bind(R.id.btn_CameraSet)
    ImageButton btnCameraSet;
    @Bind(R.id.tv_cameraPlace)
    TextView tvCameraPlace;
    /**
     * Ticks about once a second after start() in onCreate; its tick listener redraws the clock
     * text and also drives the audio-queue check and the media strip countdown.
     */
    @Bind(R.id.tv_Date)
    Chronometer tvDate;
    @Bind(R.id.tv_Week)
    TextView tvWeek;
    /**
     * Shows elapsed recording time as "Rec %s"; every path that ends a recording hides it, stops
     * it and resets its base to the current elapsed realtime.
     */
    @Bind(R.id.tv_recodTime)
    Chronometer tvRecodTime;
    @Bind(R.id.titleLayout2)
    RelativeLayout titleLayout2;
    @Bind(R.id.btn_rotateScreen)
    ImageButton btnRotateScreen;
    @Bind(R.id.btn_video)
    ImageButton btnVideo;
    @Bind(R.id.btn_talk)
    ImageButton btnTalk;
    @Bind(R.id.btn_voice)
    ImageButton btnVoice;
    @Bind(R.id.btn_camrea)
    ImageButton btnCamrea;
    @Bind(R.id.btn_screen)
    ImageButton btnScreen;
    @Bind(R.id.btn_yuntai)
    ImageButton btnYuntai;

    @Bind(R.id.cameraControlLayout)
    LinearLayout cameraControlLayout;
    @Bind(R.id.titleLayout3)
    RelativeLayout titleLayout3;
    @Bind(R.id.titleLayout4)
    RelativeLayout titleLayout4;

    @Bind(R.id.btn_CameraGallay)
    ImageButton btnCameraGallay;
    @Bind(R.id.btn_CameraMore)
    ImageButton btnCameraMore;

    @Bind(R.id.preViewLayout)
    RelativeLayout preViewLayout;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Bind(R.id.btn_center)
    ImageView btnCenter;
    @Bind(R.id.btn_close)
    ImageView btnClose;
    @Bind(R.id.btn_down)
    ImageView btnDown;
    @Bind(R.id.btn_left)
    ImageView btnLeft;
    @Bind(R.id.btn_right)
    ImageView btnRight;
    @Bind(R.id.btn_zoom_in)
    ImageView btnZoomIn;
    @Bind(R.id.btn_zoom_out)
    ImageView btnZoomOut;
    @Bind(R.id.btn_focus_in)
    ImageView btnFocusIn;
    @Bind(R.id.btn_focus_out)
    ImageView btnFocusOut;
    @Bind(R.id.btn_up)
    ImageView btnUp;
    @Bind(R.id.btn_led)
    ImageButton btnLed;
    @Bind(R.id.btn_light)
    ImageButton btnLight;
    @Bind(R.id.layout_control_yuntai)
    LinearLayout layoutControlYuntai;

    @Bind(R.id.btn_light_out)
    ImageView btnLightOut;
    @Bind(R.id.btn_light_in)
    ImageView btnLightIn;

    @Bind(R.id.activity_camera_play)
    RelativeLayout activityCameraPlay;
    @Bind(R.id.btn_index)
    Button btnIndex;
    @Bind(R.id.btn_Preset)
    Button btnPreset;
    @Bind(R.id.btn_call)
    Button btnCall;

    @Bind(R.id.alarmLayout)
    RelativeLayout alarmLayout;
    @Bind(R.id.animView)
    View animView;

    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.recycleViewCamera)
    RecyclerView recycleViewCamera;
    @Bind(R.id.svCameraLayout)
    ScrollView svCameraLayout;
    @Bind(R.id.btn_back2)
    ImageButton btnBack2;
    @Bind(R.id.titleLayout5)
    RelativeLayout titleLayout5;
    @Bind(R.id.iv_alarm)
    ImageView ivAlarm;
    @Bind(R.id.tv_alarmInfo)
    TextView tvAlarmInfo;
    @Bind(R.id.tv_cameraPlace2)
    TextView tvCameraPlace2;
    @Bind(R.id.btn_screen2)
    ImageButton btnScreen2;
    @Bind(R.id.btn_video2)
    ImageButton btnVideo2;
    @Bind(R.id.btn_talk2)
    ImageButton btnTalk2;
    @Bind(R.id.btn_voice2)
    ImageButton btnVoice2;
    @Bind(R.id.btn_camrea2)
    ImageButton btnCamrea2;
    @Bind(R.id.iv_talk_state)
    ImageView ivTalkState;
    @Bind(R.id.layout_focusattr)
    LinearLayout layoutFocusattr;
    @Bind(R.id.layout_zoomattr)
    LinearLayout layoutZoomattr;
    @Bind(R.id.radioGrop2)
    RadioGroup radioGrop2;
    @Bind(R.id.rb_hd1)
    RadioButton rbHd1;
    @Bind(R.id.rb_sd1)
    RadioButton rbSd1;
    @Bind(R.id.rb_vga1)
    RadioButton rbVga1;
    @Bind(R.id.radioGrop)
    RadioGroup radioGrop;
    @Bind(R.id.rb_hd)
    RadioButton rbHd;
    @Bind(R.id.rb_sd)
    RadioButton rbSd;
    @Bind(R.id.rb_vga)
    RadioButton rbVga;
    @Bind(R.id.layout_rotate)
    RadioGroup layoutRotate;
    @Bind(R.id.btn_hd)
    ImageView btnHd;
    @Bind(R.id.layout_br_con)
    LinearLayout layoutBrCon;
    @Bind(R.id.btn_flip)
    RadioButton btnFlip;
    @Bind(R.id.btn_rotate180)
    RadioButton btnRotate180;
    @Bind(R.id.btn_mirror)
    RadioButton btnMirror;
    @Bind(R.id.btn_zhengzhi)
    RadioButton btnZhengzhi;
    @Bind(R.id.sb_brigthness)
    SeekBar sbBrigthness;
    @Bind(R.id.tv_brigthness)
    TextView tvBrigthness;
    @Bind(R.id.sb_contrast)
    SeekBar sbContrast;
    @Bind(R.id.tv_contrast)
    TextView tvContrast;

    @Bind(R.id.layout_textureViewContent)
    RelativeLayout layoutTextureViewContent;
    @Bind(R.id.layout_textureView)
    FrameLayout layoutTextureView;
    @Bind(R.id.layout_textureView1)
    FrameLayout layoutTextureView1;
    @Bind(R.id.layout_textureView2)
    FrameLayout layoutTextureView2;
    @Bind(R.id.layout_textureView3)
    FrameLayout layoutTextureView3;

    @Bind(R.id.textureView)
    CustomTextureView textureView;
    @Bind(R.id.textureView1)
    CustomTextureView textureView1;
    @Bind(R.id.textureView2)
    CustomTextureView textureView2;
    @Bind(R.id.textureView3)
    CustomTextureView textureView3;

    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.iv_select1)
    ImageView ivSelect1;
    @Bind(R.id.iv_select2)
    ImageView ivSelect2;
    @Bind(R.id.iv_select3)
    ImageView ivSelect3;
    @Bind(R.id.iv_isNew)
    ImageView ivIsNew;


    /**
     * True while the 2x2 grid is shown; onStart resets it to false, and the screen buttons and a
     * double tap on a playing frame toggle it.
     */
    boolean isShowFourCamera = false;
    /**
     * Frame (0 to 3) last picked by a single tap in grid mode, or -1 before any pick; a camera
     * clicked in the camera list is assigned to this frame.
     */
    int mCurrentSeletCamreaIndex = -1;
    /**
     * Frame (0 to 3) shown in single view; getTextTureViewRight, showSingleCamera and
     * showFourCamera(false) read it, and a double tap on a playing frame moves it.
     */
    int mCurrentPlayCameraIndex = 0;

    CameraPlayPresenter presenter;
    CameraBean bean;
    ArrayList<CameraBean> beans;
    CameraPlayMediaAdapter mediaAdapter;
    CameraPlayCameraAdapter cameraAdapter;
    private PopupWindow_pre popupWindow_pre;
    /**
     * PTZ command number kept from the preset popup; btn_Preset sends it minus one and btn_call
     * sends it unchanged, so with the default 31 they send 30 and 31.
     */
    private int yunTaiCommed = 31;
    /**
     * Preset slot last chosen in the popup, shown as the label of btnIndex.
     */
    private int yunTaiIndex = 1;
    /**
     * Counts clock ticks so the audio queue is checked only on every fifth one.
     */
    private int mGetSizeCount = 0;
    /**
     * Full size of the video area as delivered by setInitTextureViewSizeCallBack; while it is
     * null, showFourCamera and showSingleCamera change nothing.
     */
    RelativeLayout.LayoutParams currentLayoutParams;
    private RotationObserver mRotationObserver;
    private GestureDetector mGestureDetector;
    /**
     * Id of the frame container that received the latest touch, set in onTouch just before the
     * event reaches mGestureDetector, so the gesture callbacks know which frame was tapped.
     */
    private int mCurrentTouchViewId;
    /**
     * Filled from Utils.getSyncTimeZone once loadVideoEnd runs.
     */
    private String snycTimeZone = null;

    /**
     * Reads the camera and the camera list from the intent, wires the four texture views to a new
     * presenter, starts the clock chronometer, builds the media strip and camera list, and, when a
     * Firebase token exists and this device id is still flagged for registration, sends the push
     * registration request. A failed intent read shows an error toast and returns before the
     * presenter is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_play_media);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so auto-rotate changes are followed for
        // the whole life of the activity.
        mRotationObserver = new RotationObserver(new Handler());
        mRotationObserver.startObserver();

        // A cast or unparcel failure here returns early, leaving presenter null and skipping the
        // rest of setup.
        try {
            bean = getIntent().getParcelableExtra("CameraBean");
            beans = (ArrayList<CameraBean>) getIntent().getSerializableExtra("CameraBeans");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty strWhere shows the device id instead, in both the portrait and landscape
        // titles; the same rule is applied again after settings edits and on camera switches.
        if (bean != null) {
            if (bean.getStrWhere().equals("")) {
                tvCameraPlace.setText(bean.getStrDeviceID());
                tvCameraPlace2.setText(bean.getStrDeviceID());
            } else {
                tvCameraPlace.setText(bean.getStrWhere());
                tvCameraPlace2.setText(bean.getStrWhere());
            }

            // The alarm mark is shown only while the bean reports unread alarms; onStart and a
            // camera switch refresh it by the same rule.
            if (bean.getNotReadAlarmCount() > 0) {
                ivAlarm.setVisibility(View.VISIBLE);
            } else {
                ivAlarm.setVisibility(View.GONE);
            }
        }

        // The presenter must exist before the texture views are registered, and each view is
        // registered with the frame index (0 to 3) that the grid and single-view code use for it.
        presenter = new CameraPlayPresenter(this);
        presenter.setCurrentPlayBean(bean);
        if (beans != null) {
            presenter.setBeens(beans);
        }
        presenter.addTextureViewToList(textureView, 0);
        presenter.addTextureViewToList(textureView1, 1);
        presenter.addTextureViewToList(textureView2, 2);
        presenter.addTextureViewToList(textureView3, 3);
        // Touch is enabled on all four frames; setPreViewLayoutTouchListener then routes the
        // touches of their container layouts to onTouch.
        textureView.setIsCanTouch(true);
        textureView1.setIsCanTouch(true);
        textureView2.setIsCanTouch(true);
        textureView3.setIsCanTouch(true);
        setPreViewLayoutTouchListener();

        // Fills the clock once now so it is not blank until the first tick.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvDate.setText("GMT " + simpleDateFormat.format(date));
        tvDate.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tvDate.setText("GMT " + simpleDateFormat.format(date));
                // Every fifth tick, when the audio queue for the current device holds more than 5
                // entries it is cleared; for example a size of 7 at tick 10 is cleared, while a
                // size of 5 is kept.
                mGetSizeCount++;
                if (mGetSizeCount % 5 == 0) {
                    int size = RTVideoLive.getQueueSize(bean.getStrDeviceID(), 1);
                    if (size > 5) {
                        Log.d("test", "audio queue size" + size);
                        RTVideoLive.clearQueueSize(bean.getStrDeviceID(), 1);
                    }
                }
                // Countdown for the media strip: after a reset to 5 the values run 4, 3, 2, 1, 0,
                // and on the sixth tick it would reach -1, is clamped to 0 and the strip fades
                // out. The adapter is cleared and the view set GONE only after the 500 ms fade has
                // run.
                stayRecycleViewTime--;
                if (stayRecycleViewTime < 0) {
                    stayRecycleViewTime = 0;
                    if (recycleView.getVisibility() == View.VISIBLE) {
                        recycleView.startAnimation(amHide2);
                        recycleView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mediaAdapter.cleanItems();
                                mediaAdapter.notifyDataSetChanged();
                                recycleView.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                }
            }
        });
        tvDate.start();
        // Day names come from the strWeeks array indexed by Calendar.DAY_OF_WEEK minus one, so
        // Sunday (1) reads index 0 and Saturday (7) index 6; the label is set once here and the
        // tick does not update it.
        TypedArray ta = getResources().obtainTypedArray(R.array.strWeeks);
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);//一周中的第几天(1-7)
        tvWeek.setText(ta.getString(dayOfWeek - 1));


        amShow.setDuration(500);
        amHide.setDuration(500);
        amHide2.setDuration(500);

        // Loads the shutter sound that the snapshot buttons play.
        SoundPlayUtils.init(this.getApplicationContext());

        // Horizontal strip of snapshots and recordings made on this screen; items arrive through
        // takePicCallBack and recVideoCallBack.
        mediaAdapter = new CameraPlayMediaAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//LinearLayoutManager.HORIZONTAL水平方向
        recycleView.setLayoutManager(layoutManager); //设置布局管理器
        // 其次, 需要添加适配器
        recycleView.setAdapter(mediaAdapter);


        // Opening an item stops playback first, passes the whole strip list and the tapped
        // position to MediaShowActivity, then empties and hides the strip at once, cancelling any
        // fade still pending.
        mediaAdapter.setOnItemClickListener(new LocalFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                presenter.onStop();
                Intent intent = new Intent(getApplication(), MediaShowActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("list", mediaAdapter.getList());
                startActivity(intent);

                amHide2.cancel();
                mediaAdapter.cleanItems();
                mediaAdapter.notifyDataSetChanged();
                recycleView.setVisibility(View.GONE);
                recycleView.clearAnimation();
            }
        });
        // Vertical list of every camera from the intent, with the playing one marked through
        // updataCameraPrwState.
        cameraAdapter = new CameraPlayCameraAdapter(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);//LinearLayoutManager.HORIZONTAL水平方向 LinearLayoutManager.VERTICAL 竖直方向
        recycleViewCamera.setLayoutManager(layoutManager2); //设置布局管理器
        recycleViewCamera.setAdapter(cameraAdapter);
        cameraAdapter.setList(beans);
        cameraAdapter.updataCameraPrwState(bean);
        cameraAdapter.setmOnItemClickListener(new CameraPlayCameraAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CameraBean clicked) {
                // The checks run in order and the first match wins: already playing, an online
                // state other than 10, or a target frame that already holds a camera. Only in grid
                // mode with a frame picked is the camera assigned to mCurrentSeletCamreaIndex,
                // marked as previewing and started; outside grid mode the click does nothing.
                if (clicked.getPreViewing()) {
                    Toast.makeText(getApplicationContext(), R.string.camera_playing, Toast.LENGTH_SHORT).show();
                } else if (clicked.getOnLineState() != 10) {
                    Toast.makeText(getApplicationContext(), R.string.camera_off_line, Toast.LENGTH_SHORT).show();
                } else if (presenter.getCameraBeanByFrame(mCurrentSeletCamreaIndex) != null) {
                    Toast.makeText(getApplicationContext(), R.string.frame_is_used, Toast.LENGTH_SHORT).show();
                } else {
                    if (isShowFourCamera) {
                        if (mCurrentSeletCamreaIndex == -1) {
                            Toast.makeText(getApplicationContext(), R.string.please_select_camera, Toast.LENGTH_SHORT).show();
                        } else {
                            // After the assignment all frame marks are hidden and the camera list
                            // closes; the list closes even when addCameraAndPlay returns false.
                            presenter.setCameraFrame(clicked, mCurrentSeletCamreaIndex);
                            ivSelect.setVisibility(View.GONE);
                            ivSelect1.setVisibility(View.GONE);
                            ivSelect2.setVisibility(View.GONE);
                            ivSelect3.setVisibility(View.GONE);

                            clicked.setPreViewing(true);
                            cameraAdapter.notifyDataSetChanged();
                            if (!presenter.addCameraAndPlay(clicked)) {
                                Toast.makeText(getApplicationContext(), R.string.camera_off_line, Toast.LENGTH_SHORT).show();
                            }
                            recycleViewCamera.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Double tap, fling and confirmed single tap come from MyOnGestureListener, which onTouch
        // feeds for the four frame containers.
        mGestureDetector = new GestureDetector(this, new MyOnGestureListener());


        // The popup reports the chosen slot and command number; both are stored for btn_Preset and
        // btn_call, and the slot is shown on btnIndex.
        popupWindow_pre = new PopupWindow_pre(this, this.getWindow());
        popupWindow_pre.setPreButtonOnClickListener(new PopupWindow_pre.PreButtonOnClickListener() {
            @Override
            public void preButtonOnClick(int index, int commed) {
                Log.d("test", "index=" + index + "   commed=" + commed);
                yunTaiCommed = commed;
                yunTaiIndex = index;
                btnIndex.setText(yunTaiIndex + "");
            }
        });
        // Hides controls that the camera's capability record marks as unsupported; it runs after
        // the views are bound and bean has been read.
        checkAbility();


        //firebase registid
        if (FirebaseInstanceId.getInstance().getToken() == null ) {
            // With no Firebase token nothing is sent; otherwise the request goes out only while
            // the stored flag for this device id is true, and the handler clears that flag after a
            // successful reply so later openings skip it.
            Log.d("zsr","onCreate:Token值为空 "+FirebaseInstanceId.getInstance().getToken());
        }else if (SharedPreferencesUtils.getFireBaseRegist(this,bean.getStrDeviceID())){
            // Base64编码处理
            String request = bean.getStrDeviceID();
            // The device id is Base64 encoded, then URL-encoded, before going into the query string.
            // Base64.DEFAULT appends a line break, and that break is part of the encoded value sent.
            final String encodeStr = Base64.encodeToString(request.getBytes(), Base64.DEFAULT);
            Log.d("HttpUtil", "设备id加上base64加密: " + encodeStr);
            Log.d("HttpUtil", "****address*****: " + "https://push.example/api/registerMachine/register?sysType=android&tokenId=***&appType=camtiny&reqId=" + encodeStr);
            // The token and the encoded device id travel in the query string. Only the reply 0000
            // counts as success; any other reply or an error only logs, so the flag stays set and
            // the request repeats on the next opening.
            HttpUtil.sendHttpRequest("https://push.example/api/registerMachine/register?sysType=android&tokenId="+FirebaseInstanceId.getInstance().getToken()+"&appType=camtiny&reqId=" + Uri.encode(encodeStr), new HttpCallbackListener() {
                @Override
                public void onFinish(final String response) {
                    Log.d("HttpUtil", "onFinish: " + response);
                    if (response.equals("0000")) {
                        Log.d("HttpUtil", "onFinish111111111111: " + response);
                        handler.sendEmptyMessage(0x123);
                    }
                }

                @Override
                public void onError(Exception e) {
                    Log.d("HttpUtil", "onFinish: " + e);
                }
            });
        }
    }


    /**
     * Bound to the thread that constructs the activity, which is the main thread; message 0x123
     * sets this device id's registration flag to false, and any other message code is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x123){
                SharedPreferencesUtils.setFireBaseRegist(CameraPlayActivity.this,bean.getStrDeviceID(),false);
            }
        }
    };
    /**
     * Resets the resolution labels and shows the VGA buttons, then, when a capability record
     * exists and its isshowall value is not 1, hides each control whose capability value is 0. A
     * null record or an isshowall of 1 leaves every control visible.
     */
    private void checkAbility() {
        if (bean != null) {
            rbHd.setText(R.string.hd);
            rbHd1.setText(R.string.hd);
            rbSd.setText(R.string.sd);
            rbSd1.setText(R.string.sd);
            rbVga1.setVisibility(View.VISIBLE);
            rbVga.setVisibility(View.VISIBLE);
            rbVga1.setText(R.string.vga);
            rbVga.setText(R.string.vga);
            ApabilityBean apabilityBean = bean.getApabilityBean();
            if (apabilityBean != null) {
                Log.d("test", apabilityBean.toString());
                if (apabilityBean.getIsshowall() != 1) {
                    if (apabilityBean.getPtzControl() == 0) {
                        btnYuntai.setVisibility(View.GONE);
                    }
                    if (apabilityBean.getVoicespeak() == 0) {
                        btnTalk.setVisibility(View.GONE);
                        btnTalk2.setVisibility(View.GONE);
                    }
                    if (apabilityBean.getVoicelisten() == 0) {
                        btnVoice.setVisibility(View.GONE);
                        btnVoice2.setVisibility(View.GONE);
                    }
                    // streamattr 0 hides both resolution groups, radioGrop2 as INVISIBLE so it
                    // keeps its space; values 1 and 2 keep the VGA buttons visible, and any other
                    // value changes nothing.
                    int streamattr = apabilityBean.getStreamattr();
                    if (streamattr == 0) {
                        radioGrop.setVisibility(View.GONE);
                        radioGrop2.setVisibility(View.INVISIBLE);
                    } else if (streamattr == 1) {
                        rbVga1.setVisibility(View.VISIBLE);
                        rbVga.setVisibility(View.VISIBLE);
                    } else if (streamattr == 2) {
                        rbVga1.setVisibility(View.VISIBLE);
                        rbVga.setVisibility(View.VISIBLE);
                    }
                    if (apabilityBean.getFlipmirror() == 0) {
                        layoutRotate.setVisibility(View.GONE);
                    }
                    if (apabilityBean.getColorattr() == 0) {
                        layoutBrCon.setVisibility(View.GONE);
                    }
                    if (apabilityBean.getControlircut() == 0) {
                        btnLight.setVisibility(View.GONE);
                    }
                    if (apabilityBean.getControlled() == 0) {
                        btnLed.setVisibility(View.GONE);
                    }
                    // The zoom and focus rows use INVISIBLE rather than GONE, so the PTZ panel
                    // keeps its layout when they are hidden.
                    if (apabilityBean.getZoomattr() == 0) {
                        layoutZoomattr.setVisibility(View.INVISIBLE);
                    }
                    if (apabilityBean.getFocusattr() == 0) {
                        layoutFocusattr.setVisibility(View.INVISIBLE);
                    }

                }
            }
        }
    }

    /**
     * Takes transient audio focus for the music stream, shows the spinner, disables the main
     * buttons until loadVideoEnd, and starts playback through the presenter in a posted runnable.
     * A camera whose online state is not 10 gets the offline toast and the activity finishes
     * without starting the presenter.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d("test", "------------------------onStart----------------------------");
        mContext = this;
        AudioManager localAudioManager = (AudioManager) mContext.getSystemService(AUDIO_SERVICE);//获取系统的AudioManager 对象
        localAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);//获取焦点
        progressBar.setVisibility(View.VISIBLE);
        int delayTime = 0;
        if (bean.getPreViewing()) {
            delayTime = 0;
        } else {
            delayTime = 0;
        }
        // Every start returns to single view; onStop has already laid out the single frame with
        // showFourCamera(false).
        isShowFourCamera = false;
        if (bean.getOnLineState() != 10) {
            Toast.makeText(this.getApplication(), R.string.camera_off_line, Toast.LENGTH_SHORT).show();
            CameraPlayActivity.this.finish();
        } else {
            // The presenter start and the size calculation run later on the main thread instead of
            // inside onStart; the delay is 0 in both branches above.
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.onStart();
                    presenter.initTextureViewSize();
                    if (bean.getNotReadAlarmCount() > 0) {
                        ivAlarm.setVisibility(View.VISIBLE);
                    } else {
                        ivAlarm.setVisibility(View.GONE);
                    }
                }
            }, delayTime);
            // The buttons stay disabled until loadVideoEnd enables them again.
            setBtnEnable(false);
            // Resets to the single frame at mCurrentPlayCameraIndex, shows the voice icon as off
            // and closes the PTZ panel.
            showSingleCamera(mCurrentPlayCameraIndex);
            btnVoice.setImageResource(R.mipmap.voice_off);
            cameraControlLayout.setVisibility(View.VISIBLE);
            layoutControlYuntai.setVisibility(View.GONE);
        }


    }

    /**
     * Ends the recording timer, stops the presenter, resets the grid button icons and lays out
     * single view again; isShowFourCamera itself is reset only in the next onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d("test", "------------------------onStop----------------------------");
        tvRecodTime.setVisibility(View.GONE);
        tvRecodTime.stop();
        tvRecodTime.setBase(SystemClock.elapsedRealtime());
        presenter.onStop();
        btnScreen.setImageResource(R.mipmap.screen);
        btnScreen2.setImageResource(R.mipmap.screen);
        showFourCamera(false);
    }

    /**
     * Stops following the auto-rotate setting and detaches the presenter; playback was already
     * stopped in onStop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRotationObserver.stopObserver();
        presenter.dettach();
    }

    /**
     * With showFour true, halves the stored area size and places the four frames in the corners;
     * with false, shows only the frame at mCurrentPlayCameraIndex. Nothing happens before
     * currentLayoutParams is known.
     */
    private void showFourCamera(boolean showFour) {
        if (currentLayoutParams != null) {
            if (showFour) {
                if (currentLayoutParams != null) {
                    // Integer halving: a 1080 x 607 area gives four 540 x 303 frames, so an odd
                    // size leaves one pixel row or column unused.
                    int width = currentLayoutParams.width / 2;
                    int height = currentLayoutParams.height / 2;
                    // The top-left frame needs no rules, since RelativeLayout places a child at
                    // the top-left when it has none.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutTextureView.setLayoutParams(layoutParams);
                    layoutTextureView.setVisibility(View.VISIBLE);
                    // A 1 px padding on each frame leaves a thin gap between the four tiles;
                    // showSingleCamera sets it back to 0.
                    layoutTextureView.setPadding(1, 1, 1, 1);


                    RelativeLayout.LayoutParams layoutParams_right = new RelativeLayout.LayoutParams(width, height);
                    layoutParams_right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    layoutTextureView1.setLayoutParams(layoutParams_right);
                    layoutTextureView1.setVisibility(View.VISIBLE);
                    layoutTextureView1.setPadding(1, 1, 1, 1);

                    RelativeLayout.LayoutParams layoutParams_bottomleft = new RelativeLayout.LayoutParams(width, height);
                    layoutParams_bottomleft.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    layoutParams_bottomleft.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    layoutTextureView2.setLayoutParams(layoutParams_bottomleft);
                    layoutTextureView2.setVisibility(View.VISIBLE);
                    layoutTextureView2.setPadding(1, 1, 1, 1);

                    RelativeLayout.LayoutParams layoutParams_bottomright = new RelativeLayout.LayoutParams(width, height);
                    layoutParams_bottomright.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    layoutParams_bottomright.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    layoutTextureView3.setLayoutParams(layoutParams_bottomright);
                    layoutTextureView3.setVisibility(View.VISIBLE);
                    layoutTextureView3.setPadding(1, 1, 1, 1);
                }
            } else {
                showSingleCamera(mCurrentPlayCameraIndex);
            }
        }

    }

    /**
     * Shows only the frame at the given index (0 to 3) and hides the others. INVISIBLE keeps their
     * surfaces alive. The new params take the stored width and height, and any other index changes
     * only padding and selection marks.
     */
    private void showSingleCamera(int index) {
        if (currentLayoutParams != null) {
            // Fresh params at full area size are built on each call for the chosen frame; the
            // other frames keep their earlier params while INVISIBLE.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(currentLayoutParams.width, currentLayoutParams.height);
            switch (index) {
                case 0:
                    layoutTextureView.setVisibility(View.VISIBLE);
                    layoutTextureView.setLayoutParams(layoutParams);
                    layoutTextureView1.setVisibility(View.INVISIBLE);
                    layoutTextureView2.setVisibility(View.INVISIBLE);
                    layoutTextureView3.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    layoutTextureView1.setVisibility(View.VISIBLE);
                    layoutTextureView1.setLayoutParams(layoutParams);
                    layoutTextureView.setVisibility(View.INVISIBLE);
                    layoutTextureView2.setVisibility(View.INVISIBLE);
                    layoutTextureView3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    layoutTextureView2.setVisibility(View.VISIBLE);
                    layoutTextureView2.setLayoutParams(layoutParams);
                    layoutTextureView1.setVisibility(View.INVISIBLE);
                    layoutTextureView.setVisibility(View.INVISIBLE);
                    layoutTextureView3.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    layoutTextureView3.setVisibility(View.VISIBLE);
                    layoutTextureView3.setLayoutParams(layoutParams);
                    layoutTextureView1.setVisibility(View.INVISIBLE);
                    layoutTextureView2.setVisibility(View.INVISIBLE);
                    layoutTextureView.setVisibility(View.INVISIBLE);
                    break;
            }
            // Padding and selection marks are reset for any index, including one outside 0 to 3,
            // which leaves every visibility as it was.
            layoutTextureView1.setPadding(0, 0, 0, 0);
            layoutTextureView2.setPadding(0, 0, 0, 0);
            layoutTextureView3.setPadding(0, 0, 0, 0);
            layoutTextureView.setPadding(0, 0, 0, 0);

            ivSelect.setVisibility(View.GONE);
            ivSelect2.setVisibility(View.GONE);
            ivSelect1.setVisibility(View.GONE);
            ivSelect3.setVisibility(View.GONE);
        }

    }

    /**
     * One ButterKnife handler for every listed id. Portrait and landscape copies of a control
     * share a case, and btn_back2 falls through to the rotate case unless it only closes the
     * settings panel.
     */
    @OnClick({R.id.btn_back, R.id.btn_CameraSet, R.id.btn_screen, R.id.btn_voice, R.id.btn_message, R.id.btn_history, R.id.btn_rotateScreen, R.id.btn_camrea, R.id.btn_video, R.id.btn_back2, R.id.btn_CameraMore, R.id.btn_CameraGallay, R.id.btn_camrea2, R.id.btn_video2, R.id.btn_screen2, R.id.btn_voice2, R.id.btn_center, R.id.btn_close, R.id.btn_up, R.id.btn_down, R.id.btn_left, R.id.btn_right, R.id.btn_yuntai, R.id.btn_zoom_out, R.id.btn_zoom_in, R.id.btn_focus_out, R.id.btn_focus_in, R.id.btn_light_out, R.id.btn_light_in, R.id.btn_index, R.id.btn_Preset, R.id.btn_call, R.id.btn_led, R.id.btn_light, R.id.layout_control2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // The buttons are disabled before the presenter stops, so no tap reaches it during
                // shutdown.
                setBtnEnable(false);
                btnBack.setEnabled(false);
                presenter.onStop();
                this.finish();
                break;
            case R.id.btn_history:
                // Each screen opened from here receives the current bean and is preceded by
                // presenter.onStop; playback starts again in onStart when the user returns.
                presenter.onStop();
                Intent intentHistroy = new Intent(this, TFCardVideoSearchActivity.class);
                intentHistroy.putExtra("CameraBean", bean);
                startActivity(intentHistroy);
                break;
            case R.id.btn_message:
                presenter.onStop();
                Intent intentNotice = new Intent(this, CameraAlarmLogActivity.class);
                intentNotice.putExtra("CameraBean", bean);
                startActivity(intentNotice);

                break;
            case R.id.btn_CameraSet:
                presenter.onStop();
                Intent intent = new Intent(CameraPlayActivity.this, CameraSetMenuActivity.class);
                intent.putExtra("CameraBean", bean);
                // Started for a result so a new place name or a deletion comes back through
                // onActivityResult.
                startActivityForResult(intent, requestCode_SetWhere);
                break;
            case R.id.btn_back2:
                if (svCameraLayout.getVisibility() == View.VISIBLE) {
                    svCameraLayout.setVisibility(View.GONE);
                    break;
                }
                // 设置面板未显示时, 返回即旋转屏幕
            case R.id.btn_rotateScreen:
                // Requests the opposite of the current orientation; onConfigurationChanged then
                // switches the overlays.
                recycleViewCamera.setVisibility(View.GONE);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                // With auto-rotate on, the forced orientation is released 2000 ms later to
                // FULL_SENSOR, so the device sensor may turn the screen back.
                if (getRotationStatus(this) == 1) {
                    // 自动旋转开启时, 延时恢复为传感器方向
                    btnRotateScreen.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), R.string.rotate_sreen_open, Toast.LENGTH_SHORT).show();
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        }
                    }, 2000);
                }
                break;
            case R.id.btn_video2:
            case R.id.btn_video:
                // videoRecordToPhone toggles recording: true means it just started, so the timer
                // counts from 0, and false means it stopped, so the timer is hidden and reset.
                if (presenter.videoRecordToPhone()) {
                    tvRecodTime.setVisibility(View.VISIBLE);
                    tvRecodTime.setBase(SystemClock.elapsedRealtime());
                    tvRecodTime.setFormat("Rec %s");
                    tvRecodTime.start();
                    Toast.makeText(CameraPlayActivity.this, R.string.video_receive_start, Toast.LENGTH_SHORT).show();
                } else {
                    tvRecodTime.setVisibility(View.GONE);
                    tvRecodTime.stop();
                    tvRecodTime.setBase(SystemClock.elapsedRealtime());
                    Toast.makeText(CameraPlayActivity.this, R.string.video_receive_success, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_voice2:
            case R.id.btn_voice:
                // setOpenAudio returns the new listening state, and both icon sets follow it.
                if (presenter.setOpenAudio()) {
                    btnVoice.setImageResource(R.mipmap.voice);
                    btnVoice2.setImageResource(R.mipmap.voice_white);
                } else {
                    btnVoice.setImageResource(R.mipmap.voice_off);
                    btnVoice2.setImageResource(R.mipmap.voice_off_white);
                }
                break;
            case R.id.btn_camrea2:
            case R.id.btn_camrea:
                // The flash on animView fades over 500 ms, and both shutter buttons stay disabled
                // for that time, which limits snapshots to one per flash.
                animView.setVisibility(View.VISIBLE);
                animView.startAnimation(amHide);
                btnCamrea.setEnabled(false);
                btnCamrea2.setEnabled(false);
                animView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnCamrea.setEnabled(true);
                        btnCamrea2.setEnabled(true);

                        animView.setVisibility(View.GONE);
                    }
                }, 500);
                SoundPlayUtils.play(SoundPlayUtils.SOUND_TAKE_PIC);
                // takePic returns 1 on success and any other value shows the failure toast; the
                // saved file is listed through takePicCallBack.
                int result = presenter.takePic();
                if (result == 1) {
                    Toast.makeText(this, R.string.take_pic_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.take_pic_faile, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_screen:
            case R.id.btn_screen2:
                // Leaving grid mode stops every camera but the current bean and refreshes the
                // camera list marks.
                isShowFourCamera = !isShowFourCamera;
                showFourCamera(isShowFourCamera);
                if (isShowFourCamera) {
                    btnScreen.setImageResource(R.mipmap.voice_single);
                    btnScreen2.setImageResource(R.mipmap.voice_single);
                } else {
                    presenter.stopOtherCameraFrame(bean);
                    cameraAdapter.updataCamerasPrwState();
                    btnScreen.setImageResource(R.mipmap.screen);
                    btnScreen2.setImageResource(R.mipmap.screen);
                }

                // In landscape, grid mode hides the title bar and the settings button and shows
                // the camera list button, and single mode does the reverse; in portrait only the
                // camera list button is hidden.
                btnCameraGallay.setVisibility(View.INVISIBLE);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (isShowFourCamera) {
                        titleLayout4.setVisibility(View.INVISIBLE);
                        btnCameraMore.setVisibility(View.INVISIBLE);
                        recycleViewCamera.setVisibility(View.GONE);
                        btnCameraGallay.setVisibility(View.VISIBLE);
                    } else {
                        titleLayout4.setVisibility(View.VISIBLE);
                        btnCameraMore.setVisibility(View.VISIBLE);
                        recycleViewCamera.setVisibility(View.GONE);
                    }
                }

                break;
            // Swaps the main control row for the PTZ panel; btn_close swaps them back.
            case R.id.btn_yuntai:
                layoutControlYuntai.setVisibility(View.VISIBLE);
                cameraControlLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_CameraGallay:
                // Toggles the camera list used to fill an empty grid frame.
                recycleViewCamera.setVisibility(recycleViewCamera.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                btnCameraMore.setVisibility(View.INVISIBLE);
                titleLayout4.setVisibility(View.INVISIBLE);

                break;
            case R.id.btn_CameraMore:
                if (svCameraLayout.getVisibility() == View.VISIBLE) {
                    svCameraLayout.setVisibility(View.GONE);
                } else {
                    svCameraLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Each PTZ button sends a fixed command number through setPTZControl; onFling reuses
            // the same numbers for swipes.
            case R.id.btn_center:
                presenter.setPTZControl(25);
                break;
            case R.id.btn_down:
                presenter.setPTZControl(2);
                break;
            case R.id.btn_left:
                presenter.setPTZControl(4);
                break;
            case R.id.btn_right:
                presenter.setPTZControl(6);
                break;
            case R.id.btn_zoom_in:
                presenter.setPTZControl(102);
                break;
            case R.id.btn_zoom_out:
                presenter.setPTZControl(101);
                break;
            case R.id.btn_focus_in:
                presenter.setPTZControl(100);
                break;
            case R.id.btn_focus_out:
                presenter.setPTZControl(99);
                break;
            case R.id.btn_up:
                presenter.setPTZControl(0);
                break;
            // A tap on layout_control2 closes the settings panel if it is open.
            case R.id.layout_control2:
                if (svCameraLayout.getVisibility() == View.VISIBLE) {
                    svCameraLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_Preset:
                presenter.setPTZControl(yunTaiCommed - 1);
                Toast.makeText(this, R.string.set_succ, Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_call:
                presenter.setPTZControl(yunTaiCommed);
                Toast.makeText(this, R.string.begin_call, Toast.LENGTH_SHORT).show();
                break;

            case R.id.btn_led:
                // The LED toggles between 0 and 1; any stored state other than 0 is switched to 0.
                int ledState = presenter.getLedState();
                ledState = ledState == 0 ? 1 : 0;
                presenter.setLedState(ledState);
                if (ledState == 1) {
                    btnLed.setImageResource(R.mipmap.btn_led2);
                } else {
                    btnLed.setImageResource(R.mipmap.btn_led);
                }
                break;
            case R.id.btn_light:
                // IR-cut toggles between 0 and 2; any state other than 0 is switched to 0, and the
                // lit icon is shown only for 2.
                int ircut = presenter.getIrCatState();
                ircut = ircut == 0 ? 2 : 0;
                presenter.setLightState(ircut);
                if (ircut == 2) {
                    btnLight.setImageResource(R.mipmap.btn_light2);
                } else {
                    btnLight.setImageResource(R.mipmap.btn_light);
                }
                break;
            case R.id.btn_close:
                layoutControlYuntai.setVisibility(View.GONE);
                cameraControlLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_index:
                // Opens the preset popup centred over the preview layout.
                popupWindow_pre.showAtLocation(preViewLayout, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onTimeOut() {

    }

    /**
     * Back in landscape only returns to portrait; in portrait it closes the screen and then stops
     * the presenter, with a null check because onCreate can return before the presenter exists.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
            if (presenter != null) {
                presenter.onStop();
            }
        }
    }

    @Override
    public WindowManager getMyWindowManager() {
        return getWindowManager();
    }

    /**
     * Stores the computed area size, applies it to the frame container and the flash view, and
     * reapplies the current grid or single layout; from here on showFourCamera and
     * showSingleCamera take effect.
     */
    @Override
    public void setInitTextureViewSizeCallBack(RelativeLayout.LayoutParams layoutParams) {
        currentLayoutParams = layoutParams;
        layoutTextureViewContent.setLayoutParams(layoutParams);
        animView.setLayoutParams(layoutParams);
        showFourCamera(isShowFourCamera);
        layoutTextureViewContent.setBackgroundColor(Color.parseColor("#000000"));
    }

    /**
     * Maps mCurrentPlayCameraIndex 0 to 3 to its texture view; any other value falls back to the
     * first view.
     */
    @Override
    public TextureView getTextTureViewRight() {
        return mCurrentPlayCameraIndex == 0 ? textureView : (mCurrentPlayCameraIndex == 1 ? textureView1 : (mCurrentPlayCameraIndex == 2 ? textureView2 : (mCurrentPlayCameraIndex == 3 ? textureView3 : textureView)));
    }

    @Override
    public Window getMyWindow() {
        return this.getWindow();
    }

    /**
     * Hides the spinner and enables the buttons again whatever isSuccess is, then fetches the sync
     * time zone.
     */
    @Override
    public void loadVideoEnd(boolean isSuccess) {
        progressBar.setVisibility(View.GONE);
        setBtnEnable(true);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        month = month + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        snycTimeZone = Utils.getSyncTimeZone();
        Log.d("test", "snycTimeZone = " + snycTimeZone);
    }

    /**
     * Covers eight portrait controls; the landscape copies such as btnVideo2 and btnTalk2 are not
     * disabled during loading.
     */
    private void setBtnEnable(boolean isEnable) {
        btnCamrea.setEnabled(isEnable);
        btnHistory.setEnabled(isEnable);
        btnMessage.setEnabled(isEnable);
        btnVideo.setEnabled(isEnable);

        btnVoice.setEnabled(isEnable);
        btnTalk.setEnabled(isEnable);
        btnRotateScreen.setEnabled(isEnable);
        btnYuntai.setEnabled(isEnable);
    }

    /**
     * Only an offline report acts: it toasts, stops the presenter and closes the screen, while an
     * online report is ignored.
     */
    @Override
    public void cameraOffLineCallBack(String did, boolean onLineState) {
        if (!onLineState) {
            Toast.makeText(CameraPlayActivity.this, R.string.camera_off_line, Toast.LENGTH_SHORT).show();
            presenter.onStop();
            finish();
        }
    }

    /**
     * Shows a two-second banner for a live alarm. Types 1 and 17 share the alarm_motion text and 2
     * and 18 the alarm_gpio text, types 3 to 8 each have their own, and any other type leaves the
     * text empty. The unread mark is set as well.
     */
    @Override
    public void alarmCallBack(AlarmLogBean alarmLogBean) {
        String content = "";

        switch (alarmLogBean.getAlarmType()) {
            case 1:
            case 17:
                content = getResources().getString(R.string.alarm_motion);
                break;
            case 2:
            case 18:
                content = getResources().getString(R.string.alarm_gpio);
                break;
            case 3:
                content = getResources().getString(R.string.alarm_schdeule);
                break;
            case 4:
                content = getResources().getString(R.string.alarm_control);
                break;
            case 5:
                content = getResources().getString(R.string.alarm_humi);
                break;
            case 6:
                content = getResources().getString(R.string.alarm_pm25);
                break;
            case 7:
                content = getResources().getString(R.string.alarm_smoke);
                break;
            case 8:
                content = getResources().getString(R.string.alarm_sound);
                break;
        }

        alarmLogBean.setContent(content);

        tvAlarmInfo.setText(alarmLogBean.getContent());
        ivAlarm.setVisibility(View.VISIBLE);
        alarmLayout.setVisibility(View.VISIBLE);
        alarmLayout.startAnimation(amShow);

        // After 2000 ms the fade-out starts and the banner is set GONE in the same step.
        alarmLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                alarmLayout.startAnimation(amHide);
                alarmLayout.setVisibility(View.GONE);
            }
        }, 2000);

    }

    /**
     * Adds the snapshot to the strip as type 1 (recordings use 0) and restarts the five-tick
     * countdown; the adapter refresh and showing the strip run on the UI thread.
     */
    @Override
    public void takePicCallBack(File snapshotFile) {
        Log.d("test", "takePicCallBack");
        MediaBean mediaBean = new MediaBean(1, "", snapshotFile.getAbsolutePath(), snapshotFile.getName());
        mediaAdapter.addItem(mediaBean);
        stayRecycleViewTime = 5;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mediaAdapter.notifyDataSetChanged();
                recycleView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void recVideoCallBack(File recVideoFile) {
        // Same as takePicCallBack, with type 0 for a recording.
        MediaBean mediaBean = new MediaBean(0, "", recVideoFile.getAbsolutePath(), recVideoFile.getName());
        mediaAdapter.addItem(mediaBean);
        stayRecycleViewTime = 5;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mediaAdapter.notifyDataSetChanged();
                recycleView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the image-settings panel from the camera's reported values and only then attaches the
     * listeners, so the initial checks and progress values are not sent back to the camera.
     */
    @Override
    public void getCameraParamsCallBack(CameraParamsBean cameraParamsBean) {
        int flip = cameraParamsBean.getFlip();
        // Flip codes 0 to 3 select the four orientation buttons; any other code leaves them as
        // they are.
        switch (flip) {
            case 0:
                btnZhengzhi.setChecked(true);
                break;
            case 1:
                btnMirror.setChecked(true);
                break;
            case 2:
                btnFlip.setChecked(true);
                break;
            case 3:
                btnRotate180.setChecked(true);
                break;
        }
        layoutRotate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_zhengzhi)
                    presenter.setCameraDirection(0);
                else if (checkedId == R.id.btn_mirror)
                    presenter.setCameraDirection(1);
                else if (checkedId == R.id.btn_flip)
                    presenter.setCameraDirection(2);
                else if (checkedId == R.id.btn_rotate180)
                    presenter.setCameraDirection(3);
            }
        });
        // Both bars use a 0 to 255 range; for example brightness 128 puts the bar at its middle
        // and the label reads the camera_brigthness text followed by 128.
        sbBrigthness.setMax(255);
        sbBrigthness.setProgress(cameraParamsBean.getBrightness());
        tvBrigthness.setText(getResources().getString(R.string.camera_brigthness) + " " + cameraParamsBean.getBrightness());
        sbContrast.setMax(255);
        sbContrast.setProgress(cameraParamsBean.getContrast());
        tvContrast.setText(getResources().getString(R.string.camera_contrast) + " " + cameraParamsBean.getContrast());

        // Resolution codes 0, 1 and 3 select VGA, SD and HD in both groups, and only HD shows
        // btnHd; code 2 or any other leaves the groups unchanged.
        if (cameraParamsBean.getResolution() == 0) {
            rbVga.setChecked(true);
            rbVga1.setChecked(true);
            btnHd.setVisibility(View.GONE);
        } else if (cameraParamsBean.getResolution() == 1) {
            rbSd.setChecked(true);
            rbSd1.setChecked(true);
            btnHd.setVisibility(View.GONE);
        } else if (cameraParamsBean.getResolution() == 3) {
            rbHd.setChecked(true);
            rbHd1.setChecked(true);
            btnHd.setVisibility(View.VISIBLE);
        }

        // Each group mirrors its choice into the other. The isPressed check makes only a user
        // touch send setResolution: the mirrored setChecked fires the other group's listener too,
        // but that button is not pressed, so the command goes out once.
        radioGrop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_hd) {
                    Log.d("test", "onCheckedChanged  hd");
                    if (rbHd.isPressed()) {
                        presenter.setResolution(3);
                        rbHd1.setChecked(true);
                        btnHd.setVisibility(View.VISIBLE);
                    }
                } else if (checkedId == R.id.rb_sd) {
                    Log.d("test", "onCheckedChanged  sd");
                    if (rbSd.isPressed()) {
                        presenter.setResolution(1);
                        rbSd1.setChecked(true);
                        btnHd.setVisibility(View.GONE);
                    }
                } else if (checkedId == R.id.rb_vga) {
                    if (rbVga.isPressed()) {
                        presenter.setResolution(0);
                        rbVga1.setChecked(true);
                        btnHd.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Same rules as radioGrop, with the two groups' roles swapped.
        radioGrop2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_hd1) {
                    Log.d("test", "onCheckedChanged  hd");
                    if (rbHd1.isPressed()) {
                        presenter.setResolution(3);
                        rbHd.setChecked(true);
                        btnHd.setVisibility(View.VISIBLE);
                    }
                } else if (checkedId == R.id.rb_sd1) {
                    Log.d("test", "onCheckedChanged  sd");
                    if (rbSd1.isPressed()) {
                        presenter.setResolution(1);
                        rbSd.setChecked(true);
                        btnHd.setVisibility(View.GONE);
                    }
                } else if (checkedId == R.id.rb_vga1) {
                    if (rbVga1.isPressed()) {
                        presenter.setResolution(0);
                        rbVga.setChecked(true);
                        btnHd.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Attached last: onProgressChanged only updates the labels, and onStopTrackingTouch sends
        // the final value.
        sbContrast.setOnSeekBarChangeListener(this);
        sbBrigthness.setOnSeekBarChangeListener(this);

        // LED 1 and IR-cut 2 show the lit icons, matching the toggles in onClick.
        if (cameraParamsBean.getLed() == 1) {
            btnLed.setImageResource(R.mipmap.btn_led2);
        } else {
            btnLed.setImageResource(R.mipmap.btn_led);
        }
        if (cameraParamsBean.getIrcut() == 2) {
            btnLight.setImageResource(R.mipmap.btn_light2);
        } else {
            btnLight.setImageResource(R.mipmap.btn_light);
        }
    }

    /**
     * Only a failure is reported: a no-permission toast is shown and the talk button greyed, both
     * on the UI thread.
     */
    @Override
    public void setTalkStateCallBack(boolean isSuccess) {
        if (!isSuccess) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getMyContext(), R.string.no_permission, Toast.LENGTH_SHORT).show();
                    btnTalk.setColorFilter(ContextCompat.getColor(getMyContext(), R.color.textColorSecondary));
                }
            });
        }
    }

    /**
     * Resets the recording timer the same way a manual stop does and shows the saved toast.
     */
    @Override
    public void videoRecordToPhoneTimeOutCallBack() {
        tvRecodTime.setVisibility(View.GONE);
        tvRecodTime.stop();
        tvRecodTime.setBase(SystemClock.elapsedRealtime());
        Toast.makeText(this, R.string.video_receive_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the new online state on the current bean and hands the bean to the presenter again.
     */
    @Override
    public void cameraOffLineCallBack(int state) {
        if (bean != null) {
            bean.setOnLineState(state);
            Log.d("Again11", "id = " + bean.getStrDeviceID() + "， cameraOffLineCallBack = " + state);
            presenter.setCurrentPlayBean(bean);
        }
    }

    /**
     * Recomputes the video area for the new orientation, then switches between the portrait layout
     * and the full-screen landscape overlays; in grid mode the landscape title bar and settings
     * button stay hidden.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        presenter.initTextureViewSize();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("info", "landscape");// 横向
            //设置全屏
            presenter.fullscreen(true);

            titleLayout.setVisibility(View.GONE);
            titleLayout2.setVisibility(View.GONE);
            cameraControlLayout.setVisibility(View.GONE);
            titleLayout3.setVisibility(View.VISIBLE);
            titleLayout4.setVisibility(View.VISIBLE);
            titleLayout5.setVisibility(View.VISIBLE);
            radioGrop2.setVisibility(View.GONE);
            // Color.parseColor reads #AARRGGBB, so landscape uses opaque black and portrait
            // (#10000000) black at alpha 0x10.
            preViewLayout.setBackgroundColor(Color.parseColor("#000000"));
            if (isShowFourCamera) {
                titleLayout4.setVisibility(View.INVISIBLE);
                btnCameraMore.setVisibility(View.INVISIBLE);
                btnCameraGallay.setVisibility(View.VISIBLE);
            } else {
                btnCameraGallay.setVisibility(View.INVISIBLE);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e("info", "portrait");//竖向
            //取消全屏
            presenter.fullscreen(false);
            //显示 界面
            titleLayout.setVisibility(View.VISIBLE);
            titleLayout2.setVisibility(View.VISIBLE);
            cameraControlLayout.setVisibility(View.VISIBLE);
            radioGrop2.setVisibility(View.VISIBLE);
            titleLayout3.setVisibility(View.GONE);
            titleLayout4.setVisibility(View.GONE);
            titleLayout5.setVisibility(View.GONE);
            preViewLayout.setBackgroundColor(Color.parseColor("#10000000"));
            // The settings panel is closed on return to portrait.
            if (svCameraLayout.getVisibility() == View.VISIBLE) {
                svCameraLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取重力旋转传感器的状态
     *
     * @param context 上下文
     * @return 如果是1, 重力感应开启, 可以旋转屏幕, 如果是 0, 锁定屏幕方向
     */
    private int getRotationStatus(Context context) {
        // Returns the auto-rotate setting, or 0 if it is missing; 1 means the sensor may turn the
        // screen.
        int status = 0;
        try {
            status = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return status;
    }

    //监听重力旋转传感器的状态
    private class RotationObserver extends ContentObserver {
        /**
         * Watches the auto-rotate system setting and applies each change to the requested
         * orientation.
         */
        ContentResolver mResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        //自动旋转设置变化时调用此方法
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // With auto-rotate on, the full sensor decides; with it off, the screen is locked to
            // whichever of portrait or landscape is current.
            if (getRotationStatus(getApplicationContext()) == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            } else {
                if (CameraPlayActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

        }

        /**
         * notifyForDescendants is false, so only the exact setting URI is watched.
         */
        public void startObserver() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    /**
     * The four frame containers and both talk buttons all route touches to onTouch.
     */
    private void setPreViewLayoutTouchListener() {
        Log.d("test", "setPreViewLayoutTouchListener");
        layoutTextureView.setOnTouchListener(this);
        layoutTextureView1.setOnTouchListener(this);
        layoutTextureView2.setOnTouchListener(this);
        layoutTextureView3.setOnTouchListener(this);
        btnTalk.setOnTouchListener(this);
        btnTalk2.setOnTouchListener(this);
        preViewLayout.setLongClickable(true);
    }

    /**
     * Talk buttons work as push-to-talk: ACTION_DOWN opens talk if it is not open, ACTION_UP calls
     * setOpenTalk again while isTalk is true and resets the icon. Any other view is a frame
     * container, whose id is recorded before the event goes to the gesture detector. Returning
     * true keeps the rest of each gesture coming to this listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.btn_talk || v.getId() == R.id.btn_talk2) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.d("test", "onTouch  ACTION_DOWN");
                    if (!presenter.isTalk()) {
                        if (presenter.setOpenTalk()) {
                            btnTalk.setImageResource(R.mipmap.talkback);
                            btnTalk.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                            ivTalkState.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d("test", "onTouch  ACTION_UP");
                    if (presenter.isTalk()) {
                        presenter.setOpenTalk();
                    }
                    btnTalk.setImageResource(R.mipmap.talkback);
                    btnTalk.setColorFilter(ContextCompat.getColor(this, R.color.textColorSecondary));
                    ivTalkState.setVisibility(View.GONE);
                    break;
            }
        } else {
            mCurrentTouchViewId = v.getId();
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    /**
     * Minimum finger travel in pixels along one axis for onFling to send a PTZ command.
     */
    private final int MINLEN = 80;

    /**
     * Copies the edited place name from the settings screen into the current bean and both titles,
     * and closes this screen when the camera was deleted there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestCode_SetWhere && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            CameraBean edited = data.getParcelableExtra("CameraBean");
            if (edited != null) {
                this.bean.setStrWhere(edited.getStrWhere());
                if (edited.getStrWhere().equals("")) {
                    tvCameraPlace.setText(edited.getStrDeviceID());
                    tvCameraPlace2.setText(edited.getStrDeviceID());
                } else {
                    tvCameraPlace.setText(edited.getStrWhere());
                    tvCameraPlace2.setText(edited.getStrWhere());
                }
            }
            // Deletion is checked even when no edited bean came back.
            boolean isDeleteCamrea = data.getBooleanExtra("isDeleteCamrea", false);
            if (isDeleteCamrea) {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the labels change while dragging; the value is sent in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.sb_brigthness) {
            tvBrigthness.setText(getResources().getString(R.string.camera_brigthness) + " " + progress);
        } else if (seekBar.getId() == R.id.sb_contrast) {
            tvContrast.setText(getResources().getString(R.string.camera_contrast) + " " + progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Sends the bar's value once the finger lifts, so a drag from 0 to 200 sends one command
     * rather than one per step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.sb_brigthness) {
            presenter.setBrightness(seekBar.getProgress());
        } else if (seekBar.getId() == R.id.sb_contrast) {
            presenter.setContrast(seekBar.getProgress());
        }
    }

    /**
     * Handles gestures on the frame containers, reading mCurrentTouchViewId to know which frame
     * was touched.
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Acts only in grid mode. A double tap on a playing frame turns the grid off and makes
         * that frame the single view; when the frame holds another camera, recording, listening
         * and talk are stopped first and bean switches to that camera.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {

            Log.d("test", "------------onDoubleTap----------");
            if (isShowFourCamera) {
                int index = mCurrentPlayCameraIndex;
                // An id outside the four frames keeps the current play index.
                switch (mCurrentTouchViewId) {
                    case R.id.layout_textureView:
                        index = 0;
                        break;
                    case R.id.layout_textureView1:
                        index = 1;
                        break;
                    case R.id.layout_textureView2:
                        index = 2;
                        break;
                    case R.id.layout_textureView3:
                        index = 3;
                        break;
                }
                // An empty frame, or a camera whose online state is not 10, leaves the view
                // unchanged. mCurrentPlayCameraIndex moves to the tapped frame only when it
                // switches below.
                CameraBean tempBean = presenter.getCameraBeanByFrame(index);
                if (tempBean == null) {
                    return super.onDoubleTap(e);
                } else if (tempBean.getOnLineState() != 10) {
                    Toast.makeText(getMyContext(), R.string.camera_off_line, Toast.LENGTH_SHORT).show();
                    return super.onDoubleTap(e);
                }


                if (tempBean.getPreViewing()) {
                    mCurrentPlayCameraIndex = index;
                    // isShowFourCamera was true on entry, so this sets it to false; the icon
                    // branch follows the new value.
                    isShowFourCamera = !isShowFourCamera;
                    if (isShowFourCamera) {
                        btnScreen.setImageResource(R.mipmap.voice_single);
                        btnScreen2.setImageResource(R.mipmap.voice_single);
                    } else {
                        cameraAdapter.updataCamerasPrwState();
                        btnScreen.setImageResource(R.mipmap.screen);
                        btnScreen2.setImageResource(R.mipmap.screen);

                    }
                    // Same overlay rules as the grid buttons in onClick.
                    btnCameraGallay.setVisibility(View.INVISIBLE);
                    if (getMyContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        if (isShowFourCamera) {
                            titleLayout4.setVisibility(View.INVISIBLE);
                            btnCameraMore.setVisibility(View.INVISIBLE);
                            recycleViewCamera.setVisibility(View.GONE);
                            btnCameraGallay.setVisibility(View.VISIBLE);
                        } else {
                            titleLayout4.setVisibility(View.VISIBLE);
                            btnCameraMore.setVisibility(View.VISIBLE);
                            recycleViewCamera.setVisibility(View.GONE);
                        }
                    }


                    // 切换到其他摄像头时, 先停止录像、监听和对讲
                    if (!bean.getStrDeviceID().equals(tempBean.getStrDeviceID())) {
                        // isPhoneRecordOn was true, so this videoRecordToPhone call stops the
                        // running recording.
                        if (presenter.isPhoneRecordOn()) {
                            presenter.videoRecordToPhone();
                            tvRecodTime.setVisibility(View.GONE);
                            tvRecodTime.stop();
                            tvRecodTime.setBase(SystemClock.elapsedRealtime());
                        }
                        if(presenter.isAudio()){
                            presenter.setOpenAudio();
                            btnVoice.setImageResource(R.mipmap.voice_off);
                            btnVoice2.setImageResource(R.mipmap.voice_off_white);
                        }
                        if (presenter.isTalk()) {
                            presenter.setOpenTalk();
                            btnTalk.setImageResource(R.mipmap.talkback);
                            btnTalk.setColorFilter(ContextCompat.getColor(getMyContext(), R.color.textColorSecondary));
                        }
                        // The list marks move to the new camera before bean is replaced.
                        cameraAdapter.updataCameraPrwState(tempBean);
                        cameraAdapter.updataCamerasPrwState();
                        bean = tempBean;
                    }
                    if (bean != null) {
                        if (bean.getStrWhere().equals("")) {
                            tvCameraPlace.setText(bean.getStrDeviceID());
                            tvCameraPlace2.setText(bean.getStrDeviceID());
                        } else {
                            tvCameraPlace.setText(bean.getStrWhere());
                            tvCameraPlace2.setText(bean.getStrWhere());
                        }
                        if (bean.getNotReadAlarmCount() > 0) {
                            ivAlarm.setVisibility(View.VISIBLE);
                        } else {
                            ivAlarm.setVisibility(View.GONE);
                        }
                    }
                    showSingleCamera(mCurrentPlayCameraIndex);
                    // Stops every camera other than the new bean and tells the presenter which
                    // frame now plays.
                    presenter.stopOtherCameraFrame(bean);
                    presenter.setmCurrentPlayPosition(mCurrentPlayCameraIndex);
                }
            }
            return super.onDoubleTap(e);
        }

        /**
         * The vertical moves are checked first, so a swipe with more than 80 px on both axes
         * counts as vertical: (100, 300) to (250, 150) gives y1 - y2 = 150 and sends 2, not 4.
         * Swipes of 80 px or less on both axes send nothing.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d("test", "------------onFling----------");
            x1 = e1.getX();
            y1 = e1.getY();
            x2 = e2.getX();
            y2 = e2.getY();
            if (y1 - y2 > MINLEN) {
                //手指向上滑
                presenter.setPTZControl(2);
            } else if (y2 - y1 > MINLEN) {
                //手指向下滑
                presenter.setPTZControl(0);
            } else if (x1 - x2 > MINLEN) {
                //手指向左滑
                presenter.setPTZControl(6);
            } else if (x2 - x1 > MINLEN) {
                //手指向右滑
                presenter.setPTZControl(4);
            }

            return super.onFling(e1, e2, velocityX, velocityY);
        }

        /**
         * In grid mode toggles the selection mark on the tapped frame, clears the other marks and
         * records the frame in mCurrentSeletCamreaIndex, even when the tap hides the mark. In
         * landscape, single view always shows the overlays, while grid view shows them when a mark
         * was just shown and hides them otherwise.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.d("test", "------------onSingleTapConfirmed----------");

            // Starts as GONE so that a tap outside grid mode counts as no selection.
            int visible = View.GONE;
            if (isShowFourCamera) {
                switch (mCurrentTouchViewId) {
                    case R.id.layout_textureView:
                        mCurrentSeletCamreaIndex = 0;
                        visible = ivSelect.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                        ivSelect.setVisibility(visible);
                        ivSelect2.setVisibility(View.GONE);
                        ivSelect1.setVisibility(View.GONE);
                        ivSelect3.setVisibility(View.GONE);
                        break;
                    case R.id.layout_textureView1:
                        visible = ivSelect1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                        ivSelect1.setVisibility(visible);
                        ivSelect.setVisibility(View.GONE);
                        ivSelect2.setVisibility(View.GONE);
                        ivSelect3.setVisibility(View.GONE);

                        mCurrentSeletCamreaIndex = 1;
                        break;
                    case R.id.layout_textureView2:
                        visible = ivSelect2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                        ivSelect2.setVisibility(visible);
                        ivSelect.setVisibility(View.GONE);
                        ivSelect1.setVisibility(View.GONE);
                        ivSelect3.setVisibility(View.GONE);

                        mCurrentSeletCamreaIndex = 2;
                        break;
                    case R.id.layout_textureView3:
                        visible = ivSelect3.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                        ivSelect3.setVisibility(visible);
                        ivSelect.setVisibility(View.GONE);
                        ivSelect1.setVisibility(View.GONE);
                        ivSelect2.setVisibility(View.GONE);
                        mCurrentSeletCamreaIndex = 3;
                        break;
                }
            }
            if (getMyContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isShowFourCamera || visible == View.VISIBLE) {
                    titleLayout3.setVisibility(View.VISIBLE);
                    if (!isShowFourCamera)
                        titleLayout4.setVisibility(View.VISIBLE);
                    titleLayout5.setVisibility(View.VISIBLE);
                } else {
                    titleLayout3.setVisibility(View.GONE);
                    titleLayout4.setVisibility(View.GONE);
                    titleLayout5.setVisibility(View.GONE);
                }
            }


            return super.onSingleTapConfirmed(e);
        }

        /**
         * onSingleTapUp and onDown only log and keep the default return values.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Log.i("test", "onSingleTapUp-----");
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Log.i("test", "onDown-----");

            return super.onDown(e);
        }
    }

}
