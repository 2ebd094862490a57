/*
 * Binds the QR-code screen's views to fields of a CameraQrCodecConfig and sends clicks on the back
 * button to its no-argument onClick. bind looks up each view by resource ID, casts it and stores
 * it on the target; unbind sets the same four fields back to null.
 */
package com.rt.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class CameraQrCodecConfig$$ViewBinder<T extends CameraQrCodecConfig> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field when the ID is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The clicked view is dropped because the target's onClick takes no arguments.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    // The QR image and Wi-Fi text views are only stored as fields, with no click handling.
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view = finder.findRequiredView(source, R.id.tv_WifiInfo, "field 'tvWifiInfo'");
    target.tvWifiInfo = finder.castView(view, R.id.tv_WifiInfo, "field 'tvWifiInfo'");
  }

  /**
   * Listeners stay attached to the views; only the target's fields are cleared.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.ivScan = null;
    target.tvWifiInfo = null;
  }
}
