/*
 * Binds the camera config menu's views into a CameraConfigMenuActivity and wires its click
 * handlers. bind looks up each view by id in the source, stores it in the activity's field, and
 * for six of the nine views attaches a listener that calls the activity's onClick(View). The
 * layout must contain all nine ids. unbind clears the same fields afterwards.
 */
package com.rt.ui.activity.config;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class CameraConfigMenuActivity$$ViewBinder<T extends CameraConfigMenuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder and target parameters are final so the anonymous listeners below can capture
   * target; view is reused for each lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent, and the description string names
    // the field and method in that error. castView then casts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          // Every bound row routes to the same onClick(View), which tells the rows apart by view
          // id. DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
    // titleLayout, layoutCameraVersion and tvVersion are bound without a click listener.
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.layout_cameraTimeSet, "field 'layoutCameraTimeSet' and method 'onClick'");
    target.layoutCameraTimeSet = finder.castView(view, R.id.layout_cameraTimeSet, "field 'layoutCameraTimeSet'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.layout_cameraPowSet, "field 'layoutCameraPowSet' and method 'onClick'");
    target.layoutCameraPowSet = finder.castView(view, R.id.layout_cameraPowSet, "field 'layoutCameraPowSet'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.layout_cameraFtpSet, "field 'layoutCameraFtpSet' and method 'onClick'");
    target.layoutCameraFtpSet = finder.castView(view, R.id.layout_cameraFtpSet, "field 'layoutCameraFtpSet'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.layout_cameraMailSet, "field 'layoutCameraMailSet' and method 'onClick'");
    target.layoutCameraMailSet = finder.castView(view, R.id.layout_cameraMailSet, "field 'layoutCameraMailSet'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.layout_cameraVersion, "field 'layoutCameraVersion'");
    target.layoutCameraVersion = finder.castView(view, R.id.layout_cameraVersion, "field 'layoutCameraVersion'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.layout_cameraInit, "field 'layoutCameraInit' and method 'onClick'");
    target.layoutCameraInit = finder.castView(view, R.id.layout_cameraInit, "field 'layoutCameraInit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.layoutCameraTimeSet = null;
    target.layoutCameraPowSet = null;
    target.layoutCameraFtpSet = null;
    target.layoutCameraMailSet = null;
    target.layoutCameraVersion = null;
    target.tvVersion = null;
    target.layoutCameraInit = null;
  }
}
