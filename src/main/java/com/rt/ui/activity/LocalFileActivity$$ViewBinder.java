/*
 * Connects the activity's fields and click handling to its inflated layout. bind looks up each
 * view by resource id in the source, casts it, and stores it in the matching field of the target.
 * The back, select, delete and close views also get a click listener that forwards to the target's
 * one onClick method. unbind nulls the same nine fields, so the fields are usable only between
 * bind and unbind.
 */
package com.rt.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class LocalFileActivity$$ViewBinder<T extends LocalFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails instead of returning null when the id is absent, and the description
    // string names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops quick repeat taps, so one tap reaches onClick once; p0 is the
    // tapped view, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onClick'");
    target.layoutSelect = finder.castView(view, R.id.layout_select, "field 'layoutSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onClick'");
    target.layoutDelete = finder.castView(view, R.id.layout_delete, "field 'layoutDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on get only a field and no listener, which matches the four ids handled
    // in the activity's onClick switch.
    view = finder.findRequiredView(source, R.id.layout_control, "field 'layoutControl'");
    target.layoutControl = finder.castView(view, R.id.layout_control, "field 'layoutControl'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.btn_select, "field 'btnSelect'");
    target.btnSelect = finder.castView(view, R.id.btn_select, "field 'btnSelect'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_path, "field 'tvPath'");
    target.tvPath = finder.castView(view, R.id.tv_path, "field 'tvPath'");
  }

  /**
   * Clears every field set in bind so the target stops holding the views after teardown.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.layoutSelect = null;
    target.layoutDelete = null;
    target.layoutControl = null;
    target.recycleView = null;
    target.btnSelect = null;
    target.tvSelect = null;
    target.btnClose = null;
    target.tvPath = null;
  }
}
