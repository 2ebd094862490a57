/*
 * Binds the Hz-setting screen's views to its fields and forwards clicks on back and OK to the
 * target's onClick. The title, list and root layout are bound without listeners. Every lookup is
 * required, so the layout must hold all five ids, and unbind nulls the same five fields.
 */
package com.rt.ui.activity.config;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class PowSetActivity$$ViewBinder<T extends PowSetActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.activity_pow_set, "field 'activityPowSet'");
    target.activityPowSet = finder.castView(view, R.id.activity_pow_set, "field 'activityPowSet'");
    // btn_ok gets the same debounced forwarding as back, and onClick tells the two apart by id.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Once these fields are null, any later use of them throws instead of reaching a detached view.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.recycleView = null;
    target.activityPowSet = null;
    target.btnOk = null;
  }
}
