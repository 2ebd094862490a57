/*
 * Binds FirmwareActivity's four views by id and hooks the back button to the activity's
 * no-argument onClick. Each lookup is required, so a layout missing any of these ids fails during
 * bind. unbind nulls the same four fields.
 */
package com.rt.ui.activity.config;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class FirmwareActivity$$ViewBinder<T extends FirmwareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            // The handler takes no view, so the clicked view is not passed on.
            target.onClick();
          }
        });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // layoutCameraWhereSet is bound without a click listener.
    view = finder.findRequiredView(source, R.id.layout_cameraWhereSet, "field 'layoutCameraWhereSet'");
    target.layoutCameraWhereSet = finder.castView(view, R.id.layout_cameraWhereSet, "field 'layoutCameraWhereSet'");
  }

  /**
   * Only the fields are cleared. The back button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.tvVersion = null;
    target.layoutCameraWhereSet = null;
  }
}
