/*
 * Wires CameraQrCodecShareActivity's layout views into its fields and clears them again. bind
 * looks up each required view by resource id, casts it to the field's type and stores it. Only the
 * back button also gets a click listener, which calls onClick(). unbind nulls the same four
 * fields, so a binding added to one method needs its match in the other.
 */
package com.rt.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class CameraQrCodecShareActivity$$ViewBinder<T extends CameraQrCodecShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The listener is debounced, so a burst of quick taps does not run onClick() several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    target.tvCameraPlace = finder.castView(view, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
  }

  /**
   * Dropping the view references lets the views be collected once the activity is done with them.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.tvCameraPlace = null;
    target.ivScan = null;
  }
}
