/*
 * Looks up TimeSetActivity's ten views from source and stores each in its field: the buttons, the
 * device time, zone, NTP and summer-time labels, the summer-time row and the zone list. The
 * clickable ones share one onClick, which switches on the view id, and unbind nulls every field
 * again.
 */
package com.rt.ui.activity.config;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * Binds the date and time screen's views; back, OK, the summer-time row and the sync button go to onClick.
 */
public class TimeSetActivity$$ViewBinder<T extends TimeSetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a layout without one of these ids fails with an error naming the
   * field, and a view whose class differs from the field's type fails the same way.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The activity declares btnOk as an ImageButton, so the view with id btn_ok must be one.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deviceTime, "field 'tvDeviceTime'");
    target.tvDeviceTime = finder.castView(view, R.id.tv_deviceTime, "field 'tvDeviceTime'");
    view = finder.findRequiredView(source, R.id.tv_timeZone, "field 'tvTimeZone'");
    target.tvTimeZone = finder.castView(view, R.id.tv_timeZone, "field 'tvTimeZone'");
    view = finder.findRequiredView(source, R.id.tv_ntp, "field 'tvNtp'");
    target.tvNtp = finder.castView(view, R.id.tv_ntp, "field 'tvNtp'");
    view = finder.findRequiredView(source, R.id.layout_summerTime, "field 'layoutSummerTime' and method 'onClick'");
    target.layoutSummerTime = finder.castView(view, R.id.layout_summerTime, "field 'layoutSummerTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_summerTime, "field 'tvSummerTime'");
    target.tvSummerTime = finder.castView(view, R.id.tv_summerTime, "field 'tvSummerTime'");
    view = finder.findRequiredView(source, R.id.btn_syncPhoneTime, "field 'btnSyncPhoneTime' and method 'onClick'");
    target.btnSyncPhoneTime = finder.castView(view, R.id.btn_syncPhoneTime, "field 'btnSyncPhoneTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The zone list is bound without a listener; TimeSetActivity gives it an adapter and handles
    // that adapter's item clicks itself.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  /**
   * Nulls the references only; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.btnOk = null;
    target.tvDeviceTime = null;
    target.tvTimeZone = null;
    target.tvNtp = null;
    target.layoutSummerTime = null;
    target.tvSummerTime = null;
    target.btnSyncPhoneTime = null;
    target.recycleView = null;
  }
}
