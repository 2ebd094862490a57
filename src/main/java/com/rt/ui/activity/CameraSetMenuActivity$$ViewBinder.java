/*
 * Looks up each widget of the camera settings screen by resource ID and stores it in the matching
 * field of the activity. It also routes clicks on eleven of those widgets to the activity's single
 * onClick(View), which tells them apart by view ID. bind must run after the layout is set and
 * before any of those fields is read, and unbind clears the fields again. Field names and resource
 * IDs here must stay in step with the activity's declarations and with the layout file.
 */
package com.rt.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, since it only
 * touches fields and the onClick method declared there.
 */
public class CameraSetMenuActivity$$ViewBinder<T extends CameraSetMenuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws with the description string when the ID is
   * absent from source. A missing row in the layout therefore fails here at startup rather than
   * later as a null field. castView likewise fails if the widget's type differs from the field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one. A quick double tap therefore cannot start two screens or open two delete
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.layout_cameraInfo, "field 'layoutCameraInfo'");
    target.layoutCameraInfo = finder.castView(view, R.id.layout_cameraInfo, "field 'layoutCameraInfo'");
    // The switch gets no click handler here; its checked-change listener is attached in onCreate
    // instead.
    view = finder.findRequiredView(source, R.id.switch_camreaAlter, "field 'switchCamreaAlter'");
    target.switchCamreaAlter = finder.castView(view, R.id.switch_camreaAlter, "field 'switchCamreaAlter'");
    // Clicks on this row reach onClick, whose switch has no case for this ID, so the click falls
    // through without effect there.
    view = finder.findRequiredView(source, R.id.layout_cameraAlter, "field 'layoutCameraAlter' and method 'onClick'");
    target.layoutCameraAlter = finder.castView(view, R.id.layout_cameraAlter, "field 'layoutCameraAlter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_deleteCamera, "field 'btnDeleteCamera' and method 'onClick'");
    target.btnDeleteCamera = finder.castView(view, R.id.btn_deleteCamera, "field 'btnDeleteCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text views only receive text, in onCreate and onActivityResult, so they need no
    // handler.
    view = finder.findRequiredView(source, R.id.tv_camreaWhere, "field 'tvCamreaWhere'");
    target.tvCamreaWhere = finder.castView(view, R.id.tv_camreaWhere, "field 'tvCamreaWhere'");
    view = finder.findRequiredView(source, R.id.layout_cameraWhereSet, "field 'layoutCameraWhereSet' and method 'onClick'");
    target.layoutCameraWhereSet = finder.castView(view, R.id.layout_cameraWhereSet, "field 'layoutCameraWhereSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cameraMotionSet, "field 'layoutCameraMotionSet' and method 'onClick'");
    target.layoutCameraMotionSet = finder.castView(view, R.id.layout_cameraMotionSet, "field 'layoutCameraMotionSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cameraConfig, "field 'layoutCameraConfig' and method 'onClick'");
    target.layoutCameraConfig = finder.castView(view, R.id.layout_cameraConfig, "field 'layoutCameraConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cameraPwdSet, "field 'layoutCameraPwdSet' and method 'onClick'");
    target.layoutCameraPwdSet = finder.castView(view, R.id.layout_cameraPwdSet, "field 'layoutCameraPwdSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cameraShare, "field 'layoutCameraShare' and method 'onClick'");
    target.layoutCameraShare = finder.castView(view, R.id.layout_cameraShare, "field 'layoutCameraShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cameraId, "field 'tvCameraId'");
    target.tvCameraId = finder.castView(view, R.id.tv_cameraId, "field 'tvCameraId'");
    view = finder.findRequiredView(source, R.id.layout_cameraNetWorkSet, "field 'layoutCameraNetWorkSet' and method 'onClick'");
    target.layoutCameraNetWorkSet = finder.castView(view, R.id.layout_cameraNetWorkSet, "field 'layoutCameraNetWorkSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cameraTFSet, "field 'layoutCameraTFSet' and method 'onClick'");
    target.layoutCameraTFSet = finder.castView(view, R.id.layout_cameraTFSet, "field 'layoutCameraTFSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cameraUserSet, "field 'layoutCameraUserSet' and method 'onClick'");
    target.layoutCameraUserSet = finder.castView(view, R.id.layout_cameraUserSet, "field 'layoutCameraUserSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every bound field back to null so the activity no longer references its views, while the
   * click listeners stay attached to the views themselves. Code must not read these fields after
   * this call.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.layoutCameraInfo = null;
    target.switchCamreaAlter = null;
    target.layoutCameraAlter = null;
    target.btnDeleteCamera = null;
    target.tvCamreaWhere = null;
    target.layoutCameraWhereSet = null;
    target.layoutCameraMotionSet = null;
    target.layoutCameraConfig = null;
    target.layoutCameraPwdSet = null;
    target.layoutCameraShare = null;
    target.tvCameraId = null;
    target.layoutCameraNetWorkSet = null;
    target.layoutCameraTFSet = null;
    target.layoutCameraUserSet = null;
  }
}
