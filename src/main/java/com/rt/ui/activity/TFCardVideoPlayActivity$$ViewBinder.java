/*
 * Binds each view field of TFCardVideoPlayActivity to its view in the inflated layout, and later
 * releases those fields. bind looks up every id through the ButterKnife Finder, casts the view to
 * the field's type and stores it on the target. Nine buttons also get a debouncing click listener
 * that forwards to target.onClick, which picks its action by view id. unbind nulls the same 29
 * fields, so it belongs after bind, and the activity must not touch its views once it has run.
 */
package com.rt.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * The type parameter accepts the activity or any subclass of it, so a subclass can reuse this
 * binder and its inherited fields get filled the same way.
 */
public class TFCardVideoPlayActivity$$ViewBinder<T extends TFCardVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in declaration order. findRequiredView fails, using the description string as the
   * message, as soon as an id is missing from the source. In that case the fields after that point
   * stay unset and their listeners are never attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every id. Each listener is attached right after the cast,
    // while view still points at the button whose field was just assigned.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops a second click that arrives before the first has finished
    // re-enabling clicks on the next main-loop pass, so rapid taps reach onClick only once. The
    // view passed in lets onClick tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ids described only as a field get a lookup and a cast, with no listener.
    view = finder.findRequiredView(source, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    target.tvCameraPlace = finder.castView(view, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    view = finder.findRequiredView(source, R.id.btn_CameraSet, "field 'btnCameraSet'");
    target.btnCameraSet = finder.castView(view, R.id.btn_CameraSet, "field 'btnCameraSet'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_Date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_Date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_Week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_Week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.titleLayout2, "field 'titleLayout2'");
    target.titleLayout2 = finder.castView(view, R.id.titleLayout2, "field 'titleLayout2'");
    view = finder.findRequiredView(source, R.id.textureView, "field 'textureView'");
    target.textureView = finder.castView(view, R.id.textureView, "field 'textureView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_recodTime, "field 'tvRecodTime'");
    target.tvRecodTime = finder.castView(view, R.id.tv_recodTime, "field 'tvRecodTime'");
    view = finder.findRequiredView(source, R.id.preViewLayout, "field 'preViewLayout'");
    target.preViewLayout = finder.castView(view, R.id.preViewLayout, "field 'preViewLayout'");
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = finder.castView(view, R.id.btn_voice, "field 'btnVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnHistory is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory'");
    target.btnHistory = view;
    view = finder.findRequiredView(source, R.id.btn_rotateScreen, "field 'btnRotateScreen' and method 'onClick'");
    target.btnRotateScreen = finder.castView(view, R.id.btn_rotateScreen, "field 'btnRotateScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_camrea, "field 'btnCamrea' and method 'onClick'");
    target.btnCamrea = finder.castView(view, R.id.btn_camrea, "field 'btnCamrea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onClick'");
    target.btnVideo = finder.castView(view, R.id.btn_video, "field 'btnVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cameraControlLayout, "field 'cameraControlLayout'");
    target.cameraControlLayout = finder.castView(view, R.id.cameraControlLayout, "field 'cameraControlLayout'");
    view = finder.findRequiredView(source, R.id.sdlContentLayout, "field 'sdlContentLayout'");
    target.sdlContentLayout = finder.castView(view, R.id.sdlContentLayout, "field 'sdlContentLayout'");
    view = finder.findRequiredView(source, R.id.activity_camera_play, "field 'activityCameraPlay'");
    target.activityCameraPlay = finder.castView(view, R.id.activity_camera_play, "field 'activityCameraPlay'");
    view = finder.findRequiredView(source, R.id.tv_videoPlayTime, "field 'tvVideoPlayTime'");
    target.tvVideoPlayTime = finder.castView(view, R.id.tv_videoPlayTime, "field 'tvVideoPlayTime'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.tv_videoTotalTime, "field 'tvVideoTotalTime'");
    target.tvVideoTotalTime = finder.castView(view, R.id.tv_videoTotalTime, "field 'tvVideoTotalTime'");
    view = finder.findRequiredView(source, R.id.btn_camrea2, "field 'btnCamrea2' and method 'onClick'");
    target.btnCamrea2 = finder.castView(view, R.id.btn_camrea2, "field 'btnCamrea2'");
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
    view = finder.findRequiredView(source, R.id.btn_video2, "field 'btnVideo2' and method 'onClick'");
    target.btnVideo2 = finder.castView(view, R.id.btn_video2, "field 'btnVideo2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second title bar, back button and place label are the ones the activity shows in
    // landscape.
    view = finder.findRequiredView(source, R.id.titleLayout4, "field 'titleLayout4'");
    target.titleLayout4 = finder.castView(view, R.id.titleLayout4, "field 'titleLayout4'");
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
    view = finder.findRequiredView(source, R.id.titleLayout3, "field 'titleLayout3'");
    target.titleLayout3 = finder.castView(view, R.id.titleLayout3, "field 'titleLayout3'");
  }

  /**
   * Clears every field that bind set, in the same order. After this the target's view fields are
   * null and any activity code that reads them would throw.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvCameraPlace = null;
    target.btnCameraSet = null;
    target.titleLayout = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.titleLayout2 = null;
    target.textureView = null;
    target.progressBar = null;
    target.tvRecodTime = null;
    target.preViewLayout = null;
    target.btnVoice = null;
    target.btnHistory = null;
    target.btnRotateScreen = null;
    target.btnCamrea = null;
    target.btnVideo = null;
    target.cameraControlLayout = null;
    target.sdlContentLayout = null;
    target.activityCameraPlay = null;
    target.tvVideoPlayTime = null;
    target.seekBar = null;
    target.tvVideoTotalTime = null;
    target.btnCamrea2 = null;
    target.btnVoice2 = null;
    target.btnVideo2 = null;
    target.titleLayout4 = null;
    target.btnBack2 = null;
    target.tvCameraPlace2 = null;
    target.titleLayout3 = null;
  }
}
