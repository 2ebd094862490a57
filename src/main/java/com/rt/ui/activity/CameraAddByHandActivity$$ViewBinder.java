/*
 * Wires the views of the manual-add camera screen to its activity: bind looks up each required
 * view by resource id and casts it into the matching field. It also routes clicks on the back, OK
 * and QR-code buttons to the activity's single onClick method. unbind is meant to follow bind on
 * the same target and clears every field that bind set.
 */
package com.rt.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class CameraAddByHandActivity$$ViewBinder<T extends CameraAddByHandActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, using the given description text, when an id is absent from the source
   * hierarchy, so all seven ids must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops a click that arrives too soon after the last one, so a fast
    // double tap reaches onClick once; the clicked view is passed on so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_cameraId, "field 'tvCameraId'");
    target.tvCameraId = finder.castView(view, R.id.tv_cameraId, "field 'tvCameraId'");
    view = finder.findRequiredView(source, R.id.et_did, "field 'etDid'");
    target.etDid = finder.castView(view, R.id.et_did, "field 'etDid'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qrCode, "field 'btnQrCode' and method 'onClick'");
    target.btnQrCode = finder.castView(view, R.id.btn_qrCode, "field 'btnQrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.tvCameraId = null;
    target.etDid = null;
    target.etPwd = null;
    target.btnOk = null;
    target.btnQrCode = null;
  }
}
