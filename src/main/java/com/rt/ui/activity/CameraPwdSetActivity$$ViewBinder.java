/*
 * Binds the camera password screen's views to fields of a CameraPwdSetActivity and sends clicks on
 * back and OK to its onClick(View). bind looks each view up by resource ID, casts it to the
 * field's type and assigns it; unbind sets those same six fields back to null.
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

public class CameraPwdSetActivity$$ViewBinder<T extends CameraPwdSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view fails at bind time with an error that quotes this description.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // Debouncing drops rapid repeated clicks, so a double tap on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The title layout, device ID text and password field are only assigned, with no listener.
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_camerdDeviceId, "field 'tvCamerdDeviceId'");
    target.tvCamerdDeviceId = finder.castView(view, R.id.tv_camerdDeviceId, "field 'tvCamerdDeviceId'");
    view = finder.findRequiredView(source, R.id.et_cameraPwd, "field 'etCameraPwd'");
    target.etCameraPwd = finder.castView(view, R.id.et_cameraPwd, "field 'etCameraPwd'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // Debouncing also guards OK, so a fast double tap does not start two password updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The root layout is bound last and is only stored as a field.
    view = finder.findRequiredView(source, R.id.activity_camera_pwd_set, "field 'activityCameraPwdSet'");
    target.activityCameraPwdSet = finder.castView(view, R.id.activity_camera_pwd_set, "field 'activityCameraPwdSet'");
  }

  /**
   * Only fields are cleared here; the click listeners on btn_back and btn_ok keep their reference
   * to the target.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.tvCamerdDeviceId = null;
    target.etCameraPwd = null;
    target.btnOk = null;
    target.activityCameraPwdSet = null;
  }
}
