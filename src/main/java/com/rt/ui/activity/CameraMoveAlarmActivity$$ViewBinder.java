/*
 * Connects the motion alarm screen's layout to its fields and click handler. bind looks up each of
 * eleven views by resource id, casts it to the field's declared type and stores it on the target.
 * Four of them also get a click listener that forwards the clicked view to the target's single
 * onClick: back, the sensitivity row, OK and the interval row. unbind clears the same eleven
 * fields so the target no longer holds its views.
 */
package com.rt.ui.activity;

import android.view.View;

import com.rtp2p.R;

public class CameraMoveAlarmActivity$$ViewBinder<T extends com.rt.ui.activity.CameraMoveAlarmActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if the layout lacks an id, the finder fails with a message built
     * from the description string. That string should therefore name the target's real field and
     * method.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // ButterKnife's debouncing listener ignores further clicks until the previous one has been
        // handled, then calls doClick. onClick switches on the view id, so all four listeners can
        // share it.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        // The title bar, labels, switches and control block are bound without listeners here; the
        // activity registers itself as the switches' check listener.
        view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.tv_vmdState, "field 'tvVmdState'");
        target.tvVmdState = finder.castView(view, R.id.tv_vmdState, "field 'tvVmdState'");
        view = finder.findRequiredView(source, R.id.layout_cameraVmdSet, "field 'layoutCameraVmdSet' and method 'onClick'");
        target.layoutCameraVmdSet = finder.castView(view, R.id.layout_cameraVmdSet, "field 'layoutCameraVmdSet'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_switch_mail, "field 'btnSwitchMail'");
        target.btnSwitchMail = finder.castView(view, R.id.btn_switch_mail, "field 'btnSwitchMail'");
        view = finder.findRequiredView(source, R.id.tv_alarmTimeSpace, "field 'tvAlarmTimeSpace'");
        target.tvAlarmTimeSpace = finder.castView(view, R.id.tv_alarmTimeSpace, "field 'tvAlarmTimeSpace'");
        view = finder.findRequiredView(source, R.id.layout_cameraAlterSpace, "field 'layoutCameraAlterSpace' and method 'onClick'");
        target.layoutCameraAlterSpace = finder.castView(view, R.id.layout_cameraAlterSpace, "field 'layoutCameraAlterSpace'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_switch_ftp_pic, "field 'btnSwitchFtpPic'");
        target.btnSwitchFtpPic = finder.castView(view, R.id.btn_switch_ftp_pic, "field 'btnSwitchFtpPic'");
        view = finder.findRequiredView(source, R.id.btn_switch_ftp_video, "field 'btnSwitchFtpVideo'");
        target.btnSwitchFtpVideo = finder.castView(view, R.id.btn_switch_ftp_video, "field 'btnSwitchFtpVideo'");
        view = finder.findRequiredView(source, R.id.layout_control, "field 'layoutControl'");
        target.layoutControl = finder.castView(view, R.id.layout_control, "field 'layoutControl'");
      }

  /**
   * Must cover the same fields bind set; a field left out here would keep its view reachable after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.tvVmdState = null;
    target.layoutCameraVmdSet = null;
    target.btnOk = null;
    target.btnSwitchMail = null;
    target.tvAlarmTimeSpace = null;
    target.layoutCameraAlterSpace = null;
    target.btnSwitchFtpPic = null;
    target.btnSwitchFtpVideo = null;
    target.layoutControl = null;
  }
}
