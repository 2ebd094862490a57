/*
 * Binds the card-recording screen's views to its fields, and back and OK forward clicks to the
 * target's onClick. The three switches get no click listener here; their changes reach the
 * activity through onCheckedChanged. Each lookup is required, and unbind nulls all seven fields.
 */
package com.rt.ui.activity.config;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class TFCardRecSetActivity$$ViewBinder<T extends TFCardRecSetActivity> implements ButterKnife.ViewBinder<T> {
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
    // tvCameraPlace is bound like the other views, so its id must also be in the layout.
    view = finder.findRequiredView(source, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    target.tvCameraPlace = finder.castView(view, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    // All three switches must be in the layout even though the activity acts on only two of them,
    // because a missing one fails here.
    view = finder.findRequiredView(source, R.id.btn_switch_ByHand, "field 'btnSwitchByHand'");
    target.btnSwitchByHand = finder.castView(view, R.id.btn_switch_ByHand, "field 'btnSwitchByHand'");
    view = finder.findRequiredView(source, R.id.btn_switch_ByTime, "field 'btnSwitchByTime'");
    target.btnSwitchByTime = finder.castView(view, R.id.btn_switch_ByTime, "field 'btnSwitchByTime'");
    view = finder.findRequiredView(source, R.id.btn_switch_ByScale, "field 'btnSwitchByScale'");
    target.btnSwitchByScale = finder.castView(view, R.id.btn_switch_ByScale, "field 'btnSwitchByScale'");
  }

  /**
   * After this, the switch fields are null, so a late check-change or mode callback that touches
   * them would throw.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvCameraPlace = null;
    target.btnOk = null;
    target.titleLayout = null;
    target.btnSwitchByHand = null;
    target.btnSwitchByTime = null;
    target.btnSwitchByScale = null;
  }
}
