/*
 * Wires the views of a CameraIoAlarmActivity to its fields once its layout is set, and clears them
 * again. bind looks up each required view by id and casts it into the matching field. For the back
 * button, the OK button and the two settings rows, it also attaches a click listener that forwards
 * to target.onClick. unbind nulls all eleven fields again.
 */
package com.rt.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class CameraIoAlarmActivity$$ViewBinder<T extends com.rt.ui.activity.CameraIoAlarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not found in source, so
    // every id here must exist in the layout the activity inflates before binding.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The listener goes on the looked-up view, and DebouncingOnClickListener ignores rapid repeat
    // clicks. All four click listeners call the same onClick, which tells the views apart by their
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // titleLayout only gets a field and no click handling.
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_vmdState, "field 'tvVmdState'");
    target.tvVmdState = finder.castView(view, R.id.tv_vmdState, "field 'tvVmdState'");
    view = finder.findRequiredView(source, R.id.layout_cameraIoSet, "field 'layoutCameraIoSet' and method 'onClick'");
    target.layoutCameraIoSet = finder.castView(view, R.id.layout_cameraIoSet, "field 'layoutCameraIoSet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The three switches get no click listener here; the activity registers its own checked-change
    // listener for them in onCreate.
    view = finder.findRequiredView(source, R.id.btn_switch_mail, "field 'btnSwitchMail'");
    target.btnSwitchMail = finder.castView(view, R.id.btn_switch_mail, "field 'btnSwitchMail'");
    view = finder.findRequiredView(source, R.id.btn_switch_record, "field 'btnSwitchRecord'");
    target.btnSwitchRecord = finder.castView(view, R.id.btn_switch_record, "field 'btnSwitchRecord'");
    view = finder.findRequiredView(source, R.id.btn_switch_snapshot, "field 'btnSwitchSnapShot'");
    target.btnSwitchSnapShot = finder.castView(view, R.id.btn_switch_snapshot, "field 'btnSwitchSnapShot'");
    view = finder.findRequiredView(source, R.id.tv_ioTimeSpace, "field 'tvIoTimeSpace'");
    target.tvIoTimeSpace = finder.castView(view, R.id.tv_ioTimeSpace, "field 'tvIoTimeSpace'");
    view = finder.findRequiredView(source, R.id.layout_cameraIoSpace, "field 'layoutCameraIoSpace' and method 'onClick'");
    target.layoutCameraIoSpace = finder.castView(view, R.id.layout_cameraIoSpace, "field 'layoutCameraIoSpace'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // layoutControl is the group the activity hides or shows depending on the chosen IO alarm
    // state.
    view = finder.findRequiredView(source, R.id.layout_control, "field 'layoutControl'");
    target.layoutControl = finder.castView(view, R.id.layout_control, "field 'layoutControl'");
  }

  /**
   * After this the bound fields are null, so any later use of them from the activity fails with
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.tvVmdState = null;
    target.layoutCameraIoSet = null;
    target.btnOk = null;
    target.btnSwitchMail = null;
    target.btnSwitchRecord = null;
    target.btnSwitchSnapShot = null;
    target.tvIoTimeSpace = null;
    target.layoutCameraIoSpace = null;
    target.layoutControl = null;
  }
}
