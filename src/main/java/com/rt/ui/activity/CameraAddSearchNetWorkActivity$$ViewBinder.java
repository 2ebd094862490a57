/*
 * Connects the search activity's fields to the views in its layout, and clears them again. bind
 * looks up each of the six views by id, casts it to the field's type and assigns it;
 * findRequiredView fails the bind if any view is missing. The back button also gets a click
 * listener that calls the activity's onClick. unbind nulls the same six fields.
 */
package com.rt.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class CameraAddSearchNetWorkActivity$$ViewBinder<T extends com.rt.ui.activity.CameraAddSearchNetWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_tickCount, "field 'tvTickCount'");
    target.tvTickCount = finder.castView(view, R.id.tv_tickCount, "field 'tvTickCount'");
    view = finder.findRequiredView(source, R.id.proLayout, "field 'proLayout'");
    target.proLayout = finder.castView(view, R.id.proLayout, "field 'proLayout'");
    view = finder.findRequiredView(source, R.id.tv_searchResult, "field 'tvSearchResult'");
    target.tvSearchResult = finder.castView(view, R.id.tv_searchResult, "field 'tvSearchResult'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the button view itself.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.tvTickCount = null;
    target.proLayout = null;
    target.tvSearchResult = null;
    target.recycleView = null;
  }
}
