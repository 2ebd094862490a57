/*
 * ButterKnife.bind(this) in the activity's onCreate lands here: bind fills the three @Bind fields
 * by ID and wires the back button, and unbind clears the fields again.
 */
package com.rt.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * Binds AlarmLevelListActivity's views; the back button calls the no-argument onClick.
 */
public class AlarmLevelListActivity$$ViewBinder<T extends com.rt.ui.activity.AlarmLevelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the layout lacks the ID, so a missing view
    // fails at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops repeat clicks that come before the first is handled, so a
    // quick double tap finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity drop its references to the destroyed views.
    target.btnBack = null;
    target.titleLayout = null;
    target.recyclerView = null;
  }
}
