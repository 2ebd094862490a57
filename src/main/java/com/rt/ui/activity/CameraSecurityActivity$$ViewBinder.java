/*
 * Wires CameraSecurityActivity's layout views into its six fields and clears them on unbind. Each
 * view is looked up as required by resource id and cast to its field's type. The back button and
 * the two setting rows get debounced listeners, and all of them call the shared onClick(View) with
 * the clicked view. That method branches on the view's id. The bind and unbind lists must be kept
 * in step.
 */
package com.rt.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class CameraSecurityActivity$$ViewBinder<T extends CameraSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_vmdState, "field 'tvVmdState'");
    target.tvVmdState = finder.castView(view, R.id.tv_vmdState, "field 'tvVmdState'");
    // The motion-alarm row is clickable and goes to the shared handler, which opens the motion
    // alarm screen for it.
    view = finder.findRequiredView(source, R.id.layout_cameraVmdSet, "field 'layoutCameraVmdSet' and method 'onClick'");
    target.layoutCameraVmdSet = finder.castView(view, R.id.layout_cameraVmdSet, "field 'layoutCameraVmdSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The IO-alarm row also goes to the shared handler, under its own id case.
    view = finder.findRequiredView(source, R.id.layout_cameraIoAlarmSet, "field 'layoutCameraIoAlarmSet' and method 'onClick'");
    target.layoutCameraIoAlarmSet = finder.castView(view, R.id.layout_cameraIoAlarmSet, "field 'layoutCameraIoAlarmSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_camera_security, "field 'activityCameraSecurity'");
    target.activityCameraSecurity = finder.castView(view, R.id.activity_camera_security, "field 'activityCameraSecurity'");
  }

  /**
   * Nulls all six bound fields so the finished activity does not keep its views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.tvVmdState = null;
    target.layoutCameraVmdSet = null;
    target.layoutCameraIoAlarmSet = null;
    target.activityCameraSecurity = null;
  }
}
