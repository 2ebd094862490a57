/*
 * Uses ButterKnife's Finder to look up each of the activity's views by resource id, cast it and
 * store it in the matching field, and attaches a click handler to the back button; unbind clears
 * the same fields.
 */
package com.rt.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class CameraAlarmLogActivity$$ViewBinder<T extends CameraAlarmLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method for that error.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener filters out rapid repeated taps, so only one onClick reaches the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    target.tvCameraPlace = finder.castView(view, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.activity_camera_notic, "field 'activityCameraNotic'");
    target.activityCameraNotic = finder.castView(view, R.id.activity_camera_notic, "field 'activityCameraNotic'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  /**
   * Nulls all five bound fields, so the activity stops referencing the views after teardown.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvCameraPlace = null;
    target.titleLayout = null;
    target.activityCameraNotic = null;
    target.recycleView = null;
  }
}
