/*
 * Binds CameraPlayActivity's view fields and click handling to its inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each required id in source, casts it to the
 * declared field type and stores it on target. For ids whose description mentions method
 * 'onClick', it also attaches a debouncing click listener that forwards to target.onClick(View).
 * Every listener calls that same method, so onClick can only tell the buttons apart by the view it
 * receives. unbind nulls the fields bind filled; bind must run once source already holds the
 * inflated layout, because every lookup here is required.
 */
package com.rt.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * The bound T extends CameraPlayActivity lets this binder fill subclasses too. ButterKnife finds
 * this class by the activity's class name plus the $$ViewBinder suffix, so renaming either side
 * breaks the binding.
 */
public class CameraPlayActivity$$ViewBinder<T extends CameraPlayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views come from, and source is the object searched. A missing id makes
   * findRequiredView throw IllegalStateException quoting the description string, so dropping one
   * of these ids from the layout fails here rather than later as a null field. Fields assigned
   * before the failing lookup stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. Each setOnClickListener call uses it right after
    // its own lookup and before the next reassignment; moving a listener call below the following
    // findRequiredView would hang the handler on the wrong view.
    View view;
    // The third argument is only text for the error message; "field ... and method 'onClick'"
    // marks an id used both as a stored field and as a click source.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    // castView casts to whatever type the btnBack field declares. If the layout's widget class
    // doesn't match that type, it throws IllegalStateException naming this field instead of a bare
    // ClassCastException.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a rapid double tap reaches onClick once. Its guard flag is static and shared by all such
    // listeners, so taps on two different buttons within that window also collapse to a single
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, so onClick receives btnBack itself and can branch on
        // its id. The anonymous class captures target, so the activity stays reachable from this
        // view for as long as the listener is attached.
        target.onClick(p0);
      }
    });
    // Ids bound only as a field, like this one, get no listener; only the ids whose description
    // names method 'onClick' are wired for clicks.
    view = finder.findRequiredView(source, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    target.tvCameraPlace = finder.castView(view, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    // btnCameraSet shares the single onClick entry point with btnBack. Any clickable id added here
    // reaches that same method, so onClick alone decides what each one does.
    view = finder.findRequiredView(source, R.id.btn_CameraSet, "field 'btnCameraSet' and method 'onClick'");
    target.btnCameraSet = finder.castView(view, R.id.btn_CameraSet, "field 'btnCameraSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    // activityCameraPlay goes through the same required lookup as every other field, so the layout
    // must carry this id even though no listener is attached to it.
    view = finder.findRequiredView(source, R.id.activity_camera_play, "field 'activityCameraPlay'");
    target.activityCameraPlay = finder.castView(view, R.id.activity_camera_play, "field 'activityCameraPlay'");
    view = finder.findRequiredView(source, R.id.tv_Date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_Date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_Week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_Week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.titleLayout2, "field 'titleLayout2'");
    target.titleLayout2 = finder.castView(view, R.id.titleLayout2, "field 'titleLayout2'");
    // btnScreen, and btnScreen2 bound further down, are separate views with separate ids. Both end
    // in the same onClick call, so only their ids distinguish them there.
    view = finder.findRequiredView(source, R.id.btn_screen, "field 'btnScreen' and method 'onClick'");
    target.btnScreen = finder.castView(view, R.id.btn_screen, "field 'btnScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = finder.castView(view, R.id.btn_voice, "field 'btnVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnMessage and btnHistory are wired the same way. A tap on either is subject to the shared
    // debounce with every other button in this binder.
    view = finder.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onClick'");
    target.btnMessage = finder.castView(view, R.id.btn_message, "field 'btnMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onClick'");
    target.btnHistory = finder.castView(view, R.id.btn_history, "field 'btnHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_rotateScreen, "field 'btnRotateScreen' and method 'onClick'");
    target.btnRotateScreen = finder.castView(view, R.id.btn_rotateScreen, "field 'btnRotateScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnCamrea forwards to onClick; btnCamrea2 further down gets an identical listener under its
    // own id.
    view = finder.findRequiredView(source, R.id.btn_camrea, "field 'btnCamrea' and method 'onClick'");
    target.btnCamrea = finder.castView(view, R.id.btn_camrea, "field 'btnCamrea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnTalk is stored without a listener, so a tap on it does not reach onClick through this
    // binder; only a listener set on it after bind would react.
    view = finder.findRequiredView(source, R.id.btn_talk, "field 'btnTalk'");
    target.btnTalk = finder.castView(view, R.id.btn_talk, "field 'btnTalk'");
    // btnVideo is clickable, unlike btnTalk just above. The description string is what shows which
    // of the two forms each id takes.
    view = finder.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onClick'");
    target.btnVideo = finder.castView(view, R.id.btn_video, "field 'btnVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cameraControlLayout is a container stored only as a field; clicks inside it go to whichever
    // child listeners exist.
    view = finder.findRequiredView(source, R.id.cameraControlLayout, "field 'cameraControlLayout'");
    target.cameraControlLayout = finder.castView(view, R.id.cameraControlLayout, "field 'cameraControlLayout'");
    // btnBack2 is a second back button with its own id, bound exactly like btnBack, so onClick
    // sees a different view for each.
    view = finder.findRequiredView(source, R.id.btn_back2, "field 'btnBack2' and method 'onClick'");
    target.btnBack2 = finder.castView(view, R.id.btn_back2, "field 'btnBack2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cameraPlace2, "field 'tvCameraPlace2'");
    target.tvCameraPlace2 = finder.castView(view, R.id.tv_cameraPlace2, "field 'tvCameraPlace2'");
    // btnCameraMore and btnCameraGallay each forward their own view to onClick.
    view = finder.findRequiredView(source, R.id.btn_CameraMore, "field 'btnCameraMore' and method 'onClick'");
    target.btnCameraMore = finder.castView(view, R.id.btn_CameraMore, "field 'btnCameraMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_CameraGallay, "field 'btnCameraGallay' and method 'onClick'");
    target.btnCameraGallay = finder.castView(view, R.id.btn_CameraGallay, "field 'btnCameraGallay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout3, "field 'titleLayout3'");
    target.titleLayout3 = finder.castView(view, R.id.titleLayout3, "field 'titleLayout3'");
    // btnCamrea2 mirrors btnCamrea's wiring under a separate id; both reach the same method.
    view = finder.findRequiredView(source, R.id.btn_camrea2, "field 'btnCamrea2' and method 'onClick'");
    target.btnCamrea2 = finder.castView(view, R.id.btn_camrea2, "field 'btnCamrea2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnTalk2, like btnTalk, is a field only; no click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.btn_talk2, "field 'btnTalk2'");
    target.btnTalk2 = finder.castView(view, R.id.btn_talk2, "field 'btnTalk2'");
    view = finder.findRequiredView(source, R.id.btn_video2, "field 'btnVideo2' and method 'onClick'");
    target.btnVideo2 = finder.castView(view, R.id.btn_video2, "field 'btnVideo2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleLayout4 is field-only; the clickable btnScreen2 and btnVoice2 that follow are looked up
    // independently by their own ids.
    view = finder.findRequiredView(source, R.id.titleLayout4, "field 'titleLayout4'");
    target.titleLayout4 = finder.castView(view, R.id.titleLayout4, "field 'titleLayout4'");
    view = finder.findRequiredView(source, R.id.btn_screen2, "field 'btnScreen2' and method 'onClick'");
    target.btnScreen2 = finder.castView(view, R.id.btn_screen2, "field 'btnScreen2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_voice2, "field 'btnVoice2' and method 'onClick'");
    target.btnVoice2 = finder.castView(view, R.id.btn_voice2, "field 'btnVoice2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From titleLayout5 on, a long run of field-only bindings follows; each is an independent
    // required lookup, so their relative order has no effect on the result.
    view = finder.findRequiredView(source, R.id.titleLayout5, "field 'titleLayout5'");
    target.titleLayout5 = finder.castView(view, R.id.titleLayout5, "field 'titleLayout5'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.preViewLayout, "field 'preViewLayout'");
    target.preViewLayout = finder.castView(view, R.id.preViewLayout, "field 'preViewLayout'");
    view = finder.findRequiredView(source, R.id.tv_recodTime, "field 'tvRecodTime'");
    target.tvRecodTime = finder.castView(view, R.id.tv_recodTime, "field 'tvRecodTime'");
    // btnZhengzhi, btnFlip, btnMirror and btnRotate180 are stored without click wiring, so this
    // binder gives them no handler.
    view = finder.findRequiredView(source, R.id.btn_zhengzhi, "field 'btnZhengzhi'");
    target.btnZhengzhi = finder.castView(view, R.id.btn_zhengzhi, "field 'btnZhengzhi'");
    view = finder.findRequiredView(source, R.id.btn_flip, "field 'btnFlip'");
    target.btnFlip = finder.castView(view, R.id.btn_flip, "field 'btnFlip'");
    view = finder.findRequiredView(source, R.id.btn_mirror, "field 'btnMirror'");
    target.btnMirror = finder.castView(view, R.id.btn_mirror, "field 'btnMirror'");
    view = finder.findRequiredView(source, R.id.btn_rotate180, "field 'btnRotate180'");
    target.btnRotate180 = finder.castView(view, R.id.btn_rotate180, "field 'btnRotate180'");
    // svCameraLayout and the alarm fields that follow are plain field bindings with the usual
    // required-id and cast checks.
    view = finder.findRequiredView(source, R.id.svCameraLayout, "field 'svCameraLayout'");
    target.svCameraLayout = finder.castView(view, R.id.svCameraLayout, "field 'svCameraLayout'");
    view = finder.findRequiredView(source, R.id.tv_alarmInfo, "field 'tvAlarmInfo'");
    target.tvAlarmInfo = finder.castView(view, R.id.tv_alarmInfo, "field 'tvAlarmInfo'");
    view = finder.findRequiredView(source, R.id.alarmLayout, "field 'alarmLayout'");
    target.alarmLayout = finder.castView(view, R.id.alarmLayout, "field 'alarmLayout'");
    // animView skips castView: the found View is assigned directly, so the field accepts a plain
    // View and no cast can fail. A missing id still throws.
    view = finder.findRequiredView(source, R.id.animView, "field 'animView'");
    target.animView = view;
    view = finder.findRequiredView(source, R.id.iv_isNew, "field 'ivIsNew'");
    target.ivIsNew = finder.castView(view, R.id.iv_isNew, "field 'ivIsNew'");
    // recycleView is bound only as a field; no listener is attached to it here.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm'");
    target.ivAlarm = finder.castView(view, R.id.iv_alarm, "field 'ivAlarm'");
    // tvBrigthness/sbBrigthness and tvContrast/sbContrast are bound as fields only. No seek-bar
    // listener is attached here, so value changes must be listened to after bind.
    view = finder.findRequiredView(source, R.id.tv_brigthness, "field 'tvBrigthness'");
    target.tvBrigthness = finder.castView(view, R.id.tv_brigthness, "field 'tvBrigthness'");
    view = finder.findRequiredView(source, R.id.sb_brigthness, "field 'sbBrigthness'");
    target.sbBrigthness = finder.castView(view, R.id.sb_brigthness, "field 'sbBrigthness'");
    view = finder.findRequiredView(source, R.id.tv_contrast, "field 'tvContrast'");
    target.tvContrast = finder.castView(view, R.id.tv_contrast, "field 'tvContrast'");
    view = finder.findRequiredView(source, R.id.sb_contrast, "field 'sbContrast'");
    target.sbContrast = finder.castView(view, R.id.sb_contrast, "field 'sbContrast'");
    // layoutTextureViewContent comes first, then the textureView/layoutTextureView pairs numbered
    // 3, 2, 1 and unnumbered, bound in that descending order. Each lookup is independent, so the
    // order carries no meaning.
    view = finder.findRequiredView(source, R.id.layout_textureViewContent, "field 'layoutTextureViewContent'");
    target.layoutTextureViewContent = finder.castView(view, R.id.layout_textureViewContent, "field 'layoutTextureViewContent'");
    // Each textureView field is cast to its own declared type; a layout that swaps the widget
    // class for one of them fails at this cast.
    view = finder.findRequiredView(source, R.id.textureView3, "field 'textureView3'");
    target.textureView3 = finder.castView(view, R.id.textureView3, "field 'textureView3'");
    view = finder.findRequiredView(source, R.id.layout_textureView3, "field 'layoutTextureView3'");
    target.layoutTextureView3 = finder.castView(view, R.id.layout_textureView3, "field 'layoutTextureView3'");
    view = finder.findRequiredView(source, R.id.textureView2, "field 'textureView2'");
    target.textureView2 = finder.castView(view, R.id.textureView2, "field 'textureView2'");
    view = finder.findRequiredView(source, R.id.layout_textureView2, "field 'layoutTextureView2'");
    target.layoutTextureView2 = finder.castView(view, R.id.layout_textureView2, "field 'layoutTextureView2'");
    view = finder.findRequiredView(source, R.id.textureView1, "field 'textureView1'");
    target.textureView1 = finder.castView(view, R.id.textureView1, "field 'textureView1'");
    view = finder.findRequiredView(source, R.id.layout_textureView1, "field 'layoutTextureView1'");
    target.layoutTextureView1 = finder.castView(view, R.id.layout_textureView1, "field 'layoutTextureView1'");
    view = finder.findRequiredView(source, R.id.textureView, "field 'textureView'");
    target.textureView = finder.castView(view, R.id.textureView, "field 'textureView'");
    view = finder.findRequiredView(source, R.id.layout_textureView, "field 'layoutTextureView'");
    target.layoutTextureView = finder.castView(view, R.id.layout_textureView, "field 'layoutTextureView'");
    // ivSelect3 down to ivSelect follow the same descending order as the texture views; they are
    // fields only.
    view = finder.findRequiredView(source, R.id.iv_select3, "field 'ivSelect3'");
    target.ivSelect3 = finder.castView(view, R.id.iv_select3, "field 'ivSelect3'");
    view = finder.findRequiredView(source, R.id.iv_select2, "field 'ivSelect2'");
    target.ivSelect2 = finder.castView(view, R.id.iv_select2, "field 'ivSelect2'");
    view = finder.findRequiredView(source, R.id.iv_select1, "field 'ivSelect1'");
    target.ivSelect1 = finder.castView(view, R.id.iv_select1, "field 'ivSelect1'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    // recycleViewCamera is bound as a field alongside recycleView; the two are separate views with
    // distinct ids.
    view = finder.findRequiredView(source, R.id.recycleViewCamera, "field 'recycleViewCamera'");
    target.recycleViewCamera = finder.castView(view, R.id.recycleViewCamera, "field 'recycleViewCamera'");
    // rbSd, rbHd and radioGrop get no check-change listener here, so selection changes are not
    // routed to onClick.
    view = finder.findRequiredView(source, R.id.rb_sd, "field 'rbSd'");
    target.rbSd = finder.castView(view, R.id.rb_sd, "field 'rbSd'");
    view = finder.findRequiredView(source, R.id.rb_hd, "field 'rbHd'");
    target.rbHd = finder.castView(view, R.id.rb_hd, "field 'rbHd'");
    view = finder.findRequiredView(source, R.id.radioGrop, "field 'radioGrop'");
    target.radioGrop = finder.castView(view, R.id.radioGrop, "field 'radioGrop'");
    // btnHd is stored without a listener, unlike btnYuntai right after it.
    view = finder.findRequiredView(source, R.id.btn_hd, "field 'btnHd'");
    target.btnHd = finder.castView(view, R.id.btn_hd, "field 'btnHd'");
    // btnYuntai forwards to onClick; so does btnClose below.
    view = finder.findRequiredView(source, R.id.btn_yuntai, "field 'btnYuntai' and method 'onClick'");
    target.btnYuntai = finder.castView(view, R.id.btn_yuntai, "field 'btnYuntai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnUp, btnDown, btnLeft and btnRight each send one onClick per accepted tap. Because of the
    // shared debounce, a repeated tap that comes before the re-enable runs is dropped, not queued.
    view = finder.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onClick'");
    target.btnUp = finder.castView(view, R.id.btn_up, "field 'btnUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onClick'");
    target.btnDown = finder.castView(view, R.id.btn_down, "field 'btnDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutControlYuntai is a container field; its child buttons were bound just above and
    // btnCenter just below, each by its own id.
    view = finder.findRequiredView(source, R.id.layout_control_yuntai, "field 'layoutControlYuntai'");
    target.layoutControlYuntai = finder.castView(view, R.id.layout_control_yuntai, "field 'layoutControlYuntai'");
    view = finder.findRequiredView(source, R.id.btn_center, "field 'btnCenter' and method 'onClick'");
    target.btnCenter = finder.castView(view, R.id.btn_center, "field 'btnCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The out/in pairs for zoom, focus and light (btnZoomOut/In, btnFocusOut/In, btnLightOut/In)
    // each forward the clicked view to onClick, which must check the id to know the direction.
    view = finder.findRequiredView(source, R.id.btn_zoom_out, "field 'btnZoomOut' and method 'onClick'");
    target.btnZoomOut = finder.castView(view, R.id.btn_zoom_out, "field 'btnZoomOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zoom_in, "field 'btnZoomIn' and method 'onClick'");
    target.btnZoomIn = finder.castView(view, R.id.btn_zoom_in, "field 'btnZoomIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_focus_out, "field 'btnFocusOut' and method 'onClick'");
    target.btnFocusOut = finder.castView(view, R.id.btn_focus_out, "field 'btnFocusOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_focus_in, "field 'btnFocusIn' and method 'onClick'");
    target.btnFocusIn = finder.castView(view, R.id.btn_focus_in, "field 'btnFocusIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_light_out, "field 'btnLightOut' and method 'onClick'");
    target.btnLightOut = finder.castView(view, R.id.btn_light_out, "field 'btnLightOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_light_in, "field 'btnLightIn' and method 'onClick'");
    target.btnLightIn = finder.castView(view, R.id.btn_light_in, "field 'btnLightIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivTalkState is a field only, with the usual required lookup and cast.
    view = finder.findRequiredView(source, R.id.iv_talk_state, "field 'ivTalkState'");
    target.ivTalkState = finder.castView(view, R.id.iv_talk_state, "field 'ivTalkState'");
    // btnIndex, btnPreset and btnCall are each wired to the common onClick.
    view = finder.findRequiredView(source, R.id.btn_index, "field 'btnIndex' and method 'onClick'");
    target.btnIndex = finder.castView(view, R.id.btn_index, "field 'btnIndex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Preset, "field 'btnPreset' and method 'onClick'");
    target.btnPreset = finder.castView(view, R.id.btn_Preset, "field 'btnPreset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onClick'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rbHd1, rbSd1, rbVga and rbVga1 (further down) get no listener here, unlike the buttons
    // around them.
    view = finder.findRequiredView(source, R.id.rb_hd1, "field 'rbHd1'");
    target.rbHd1 = finder.castView(view, R.id.rb_hd1, "field 'rbHd1'");
    view = finder.findRequiredView(source, R.id.rb_sd1, "field 'rbSd1'");
    target.rbSd1 = finder.castView(view, R.id.rb_sd1, "field 'rbSd1'");
    view = finder.findRequiredView(source, R.id.rb_vga, "field 'rbVga'");
    target.rbVga = finder.castView(view, R.id.rb_vga, "field 'rbVga'");
    // radioGrop2 is bound as a field; no group listener is set on it in this binder.
    view = finder.findRequiredView(source, R.id.radioGrop2, "field 'radioGrop2'");
    target.radioGrop2 = finder.castView(view, R.id.radioGrop2, "field 'radioGrop2'");
    // btnLed and btnLight each forward their own view to onClick.
    view = finder.findRequiredView(source, R.id.btn_led, "field 'btnLed' and method 'onClick'");
    target.btnLed = finder.castView(view, R.id.btn_led, "field 'btnLed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_light, "field 'btnLight' and method 'onClick'");
    target.btnLight = finder.castView(view, R.id.btn_light, "field 'btnLight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutRotate, layoutBrCon, layoutFocusattr and layoutZoomattr are container fields with no
    // click wiring.
    view = finder.findRequiredView(source, R.id.layout_rotate, "field 'layoutRotate'");
    target.layoutRotate = finder.castView(view, R.id.layout_rotate, "field 'layoutRotate'");
    view = finder.findRequiredView(source, R.id.layout_br_con, "field 'layoutBrCon'");
    target.layoutBrCon = finder.castView(view, R.id.layout_br_con, "field 'layoutBrCon'");
    view = finder.findRequiredView(source, R.id.rb_vga1, "field 'rbVga1'");
    target.rbVga1 = finder.castView(view, R.id.rb_vga1, "field 'rbVga1'");
    view = finder.findRequiredView(source, R.id.layout_focusattr, "field 'layoutFocusattr'");
    target.layoutFocusattr = finder.castView(view, R.id.layout_focusattr, "field 'layoutFocusattr'");
    view = finder.findRequiredView(source, R.id.layout_zoomattr, "field 'layoutZoomattr'");
    target.layoutZoomattr = finder.castView(view, R.id.layout_zoomattr, "field 'layoutZoomattr'");
    // layout_control2 is bound only for its click: its description names no field and there is no
    // castView, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_control2, "method 'onClick'");
    // Like every listener set in bind, this one stays on its view after unbind, because unbind
    // only assigns nulls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed here is layout_control2 itself, so onClick has to recognize this id even
        // though the activity holds no field for it.
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls each field bind assigned, dropping the activity's references to its views. It
   * doesn't detach any click listener, so views keep their listeners, and through them target.
   * Calling it twice is harmless because it only assigns null.
   */
  @Override public void unbind(T target) {
    // After unbind, any activity code that reads these fields gets null, so callbacks that may run
    // late should not touch them.
    target.btnBack = null;
    target.tvCameraPlace = null;
    target.btnCameraSet = null;
    target.titleLayout = null;
    target.activityCameraPlay = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.titleLayout2 = null;
    target.btnScreen = null;
    target.btnVoice = null;
    target.btnMessage = null;
    target.btnHistory = null;
    target.btnRotateScreen = null;
    target.btnCamrea = null;
    target.btnTalk = null;
    target.btnVideo = null;
    target.cameraControlLayout = null;
    target.btnBack2 = null;
    target.tvCameraPlace2 = null;
    target.btnCameraMore = null;
    target.btnCameraGallay = null;
    target.titleLayout3 = null;
    target.btnCamrea2 = null;
    target.btnTalk2 = null;
    target.btnVideo2 = null;
    target.titleLayout4 = null;
    target.btnScreen2 = null;
    target.btnVoice2 = null;
    target.titleLayout5 = null;
    target.progressBar = null;
    target.preViewLayout = null;
    target.tvRecodTime = null;
    target.btnZhengzhi = null;
    target.btnFlip = null;
    target.btnMirror = null;
    target.btnRotate180 = null;
    target.svCameraLayout = null;
    target.tvAlarmInfo = null;
    target.alarmLayout = null;
    // animView is cleared like the cast fields, even though bind stored it without castView.
    target.animView = null;
    target.ivIsNew = null;
    target.recycleView = null;
    target.ivAlarm = null;
    target.tvBrigthness = null;
    target.sbBrigthness = null;
    target.tvContrast = null;
    target.sbContrast = null;
    target.layoutTextureViewContent = null;
    target.textureView3 = null;
    target.layoutTextureView3 = null;
    target.textureView2 = null;
    target.layoutTextureView2 = null;
    target.textureView1 = null;
    target.layoutTextureView1 = null;
    target.textureView = null;
    target.layoutTextureView = null;
    target.ivSelect3 = null;
    target.ivSelect2 = null;
    target.ivSelect1 = null;
    target.ivSelect = null;
    target.recycleViewCamera = null;
    target.rbSd = null;
    target.rbHd = null;
    target.radioGrop = null;
    target.btnHd = null;
    target.btnYuntai = null;
    target.btnClose = null;
    target.btnUp = null;
    target.btnDown = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.layoutControlYuntai = null;
    target.btnCenter = null;
    target.btnZoomOut = null;
    target.btnZoomIn = null;
    target.btnFocusOut = null;
    target.btnFocusIn = null;
    target.btnLightOut = null;
    target.btnLightIn = null;
    target.ivTalkState = null;
    target.btnIndex = null;
    target.btnPreset = null;
    target.btnCall = null;
    target.rbHd1 = null;
    target.rbSd1 = null;
    target.rbVga = null;
    target.radioGrop2 = null;
    target.btnLed = null;
    target.btnLight = null;
    target.layoutRotate = null;
    target.layoutBrCon = null;
    target.rbVga1 = null;
    target.layoutFocusattr = null;
    // This is the last field cleared. Fields are nulled in the order bind assigned them, but the
    // order has no effect since each assignment stands alone.
    target.layoutZoomattr = null;
  }
}
