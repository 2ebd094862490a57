/*
 * bind looks up three views and, in one loop, wires seven buttons to the shared onClick(View).
 * unbind clears only those three fields, since the buttons are not kept in fields.
 */
package com.rt.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * Binds the camera list screen: the list, the empty view and the add menu, with one onClick for the
 * title and menu buttons.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.layout_noCamera, "field 'layoutNoCamera'");
    target.layoutNoCamera = finder.castView(view, R.id.layout_noCamera, "field 'layoutNoCamera'");
    view = finder.findRequiredView(source, R.id.layout_addMenu, "field 'layoutAddMenu'");
    target.layoutAddMenu = finder.castView(view, R.id.layout_addMenu, "field 'layoutAddMenu'");
    // These IDs must match the @OnClick list in MainActivity, whose onClick switches on the view
    // ID; a button left out here would never reach it.
    int[] ids = {R.id.btn_addCamera, R.id.btn_noCameraAdd, R.id.btn_localFile, R.id.btn_refresh,
        R.id.btn_addByWifi, R.id.btn_addBySearch, R.id.btn_addByHand};
    for (int id : ids) {
      // Each button is required, so the layout must hold all seven or bind throws.
      view = finder.findRequiredView(source, id, "method 'onClick'");
      view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              // p0 is the clicked button; onClick reads its ID to pick the action.
              target.onClick(p0);
            }
          });
    }
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
    target.layoutNoCamera = null;
    target.layoutAddMenu = null;
  }
}
