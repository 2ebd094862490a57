/*
 * Fills InitSetActivity's back button, title bar and reboot and reset rows from source. Taps on
 * back and on both rows reach one onClick, which tells them apart by view id, and unbind nulls the
 * four fields.
 */
package com.rt.ui.activity.config;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * Binds the reboot and reset screen's views; back and both rows go to onClick.
 */
public class InitSetActivity$$ViewBinder<T extends InitSetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, quoting the field name given. titleLayout is
   * bound but gets no listener.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // Each view gets its own debouncing listener, but all three call the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.layout_cameraReboot, "field 'layoutCameraReboot' and method 'onClick'");
    target.layoutCameraReboot = finder.castView(view, R.id.layout_cameraReboot, "field 'layoutCameraReboot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cameraReset, "field 'layoutCameraReset' and method 'onClick'");
    target.layoutCameraReset = finder.castView(view, R.id.layout_cameraReset, "field 'layoutCameraReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners attached in bind remain; only the references held by the activity go away.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.layoutCameraReboot = null;
    target.layoutCameraReset = null;
  }
}
