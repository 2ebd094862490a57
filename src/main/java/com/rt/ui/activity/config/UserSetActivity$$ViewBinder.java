/*
 * Fills UserSetActivity's back and OK buttons, title bar and its three text fields (a name and two
 * password fields) from source. Only back and OK get listeners; the text fields and title bar just
 * receive references. unbind nulls all six fields.
 */
package com.rt.ui.activity.config;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * Binds the camera account screen's views; back and OK go to onClick.
 */
public class UserSetActivity$$ViewBinder<T extends UserSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required and fails with the quoted field name if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three edit fields get no listener here; only their references are stored.
    view = finder.findRequiredView(source, R.id.et_userName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_userName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_userPwd, "field 'etUserPwd'");
    target.etUserPwd = finder.castView(view, R.id.et_userPwd, "field 'etUserPwd'");
    view = finder.findRequiredView(source, R.id.et_userPwd2, "field 'etUserPwd2'");
    target.etUserPwd2 = finder.castView(view, R.id.et_userPwd2, "field 'etUserPwd2'");
  }

  /**
   * Clears the references only; the listeners on back and OK stay on those views.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.btnOk = null;
    target.etUserName = null;
    target.etUserPwd = null;
    target.etUserPwd2 = null;
  }
}
