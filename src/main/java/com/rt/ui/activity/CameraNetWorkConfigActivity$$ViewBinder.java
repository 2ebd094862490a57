/*
 * Binds the network-config screen's views to fields of a CameraNetWorkConfigActivity and routes
 * clicks on three of them to its onClick(View). bind looks up each view in source by resource ID,
 * casts it to the field's declared type and stores it on the target, and unbind clears those
 * fields again. The same local view variable is reused for each lookup, so each listener is
 * attached right after its own view is found.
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

/**
 * Instances hold no state, so one binder can bind and unbind any number of targets.
 */
public class CameraNetWorkConfigActivity$$ViewBinder<T extends CameraNetWorkConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string when the layout
    // has no view with this ID, so a removed or renamed ID fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The next three lookups only fill fields, with no listener; only btn_back, scanLayout and
    // btn_next ever reach target.onClick.
    view = finder.findRequiredView(source, R.id.activity_wire_less_config, "field 'activityWireLessConfig'");
    target.activityWireLessConfig = finder.castView(view, R.id.activity_wire_less_config, "field 'activityWireLessConfig'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.scanLayout, "field 'scanLayout' and method 'onClick'");
    target.scanLayout = finder.castView(view, R.id.scanLayout, "field 'scanLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ssid, "field 'etSsid'");
    target.etSsid = finder.castView(view, R.id.et_ssid, "field 'etSsid'");
    view = finder.findRequiredView(source, R.id.tv_knowMore, "field 'tvKnowMore'");
    target.tvKnowMore = finder.castView(view, R.id.tv_knowMore, "field 'tvKnowMore'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null; the click listeners stay on the views, which still hold the
   * final target reference.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.activityWireLessConfig = null;
    target.titleLayout = null;
    target.scanLayout = null;
    target.etSsid = null;
    target.tvKnowMore = null;
    target.etPwd = null;
    target.btnNext = null;
  }
}
