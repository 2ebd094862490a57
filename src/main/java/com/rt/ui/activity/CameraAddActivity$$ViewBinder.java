/*
 * Binds the views of a CameraAddActivity to its fields and sends clicks on eleven buttons (back,
 * nine presets and confirm) to the activity's single onClick method. bind must run after the
 * activity's layout is inflated, because each lookup uses findRequiredView, which throws when the
 * id is absent from source. castView then casts the found view to the field's declared type.
 * unbind nulls each of the sixteen fields that bind assigned, so the activity stops holding its
 * views after teardown.
 */
package com.rt.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * The type parameter T lets a subclass of CameraAddActivity reuse this binder, since every field
 * and the handler are reached through target.
 */
public class CameraAddActivity$$ViewBinder<T extends CameraAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each view the steps are find, cast, assign and, for buttons, attach a listener; if one id
   * is missing the exception stops binding, leaving every later field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the exception message when the id cannot be found,
    // naming both the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, and passing p0
    // through lets onClick choose its branch by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title layout, the location field and the other plain views get no listener; they are
    // only assigned to their fields.
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.et_cameraWhere, "field 'etCameraWhere'");
    target.etCameraWhere = finder.castView(view, R.id.et_cameraWhere, "field 'etCameraWhere'");
    // Each of the nine preset buttons gets its own listener instance, but all of them call the
    // same target.onClick.
    view = finder.findRequiredView(source, R.id.btn_add1, "field 'btnAdd1' and method 'onClick'");
    target.btnAdd1 = finder.castView(view, R.id.btn_add1, "field 'btnAdd1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add2, "field 'btnAdd2' and method 'onClick'");
    target.btnAdd2 = finder.castView(view, R.id.btn_add2, "field 'btnAdd2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add3, "field 'btnAdd3' and method 'onClick'");
    target.btnAdd3 = finder.castView(view, R.id.btn_add3, "field 'btnAdd3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add4, "field 'btnAdd4' and method 'onClick'");
    target.btnAdd4 = finder.castView(view, R.id.btn_add4, "field 'btnAdd4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add5, "field 'btnAdd5' and method 'onClick'");
    target.btnAdd5 = finder.castView(view, R.id.btn_add5, "field 'btnAdd5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add6, "field 'btnAdd6' and method 'onClick'");
    target.btnAdd6 = finder.castView(view, R.id.btn_add6, "field 'btnAdd6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add7, "field 'btnAdd7' and method 'onClick'");
    target.btnAdd7 = finder.castView(view, R.id.btn_add7, "field 'btnAdd7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add8, "field 'btnAdd8' and method 'onClick'");
    target.btnAdd8 = finder.castView(view, R.id.btn_add8, "field 'btnAdd8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add9, "field 'btnAdd9' and method 'onClick'");
    target.btnAdd9 = finder.castView(view, R.id.btn_add9, "field 'btnAdd9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is bound like the presets; what distinguishes it is handled in onClick by
    // its id.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound after the buttons; lookup order does not affect the result as long
    // as every id is present.
    view = finder.findRequiredView(source, R.id.activity_add_camera, "field 'activityAddCamera'");
    target.activityAddCamera = finder.castView(view, R.id.activity_add_camera, "field 'activityAddCamera'");
    view = finder.findRequiredView(source, R.id.et_cameraPwd, "field 'etCameraPwd'");
    target.etCameraPwd = finder.castView(view, R.id.et_cameraPwd, "field 'etCameraPwd'");
    view = finder.findRequiredView(source, R.id.tv_camerdDeviceId, "field 'tvCamerdDeviceId'");
    target.tvCamerdDeviceId = finder.castView(view, R.id.tv_camerdDeviceId, "field 'tvCamerdDeviceId'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.etCameraWhere = null;
    target.btnAdd1 = null;
    target.btnAdd2 = null;
    target.btnAdd3 = null;
    target.btnAdd4 = null;
    target.btnAdd5 = null;
    target.btnAdd6 = null;
    target.btnAdd7 = null;
    target.btnAdd8 = null;
    target.btnAdd9 = null;
    target.btnOk = null;
    target.activityAddCamera = null;
    target.etCameraPwd = null;
    target.tvCamerdDeviceId = null;
  }
}
