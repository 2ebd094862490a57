/*
 * Connects the search screen's view fields to the views of its layout and sends taps on two
 * buttons to the screen's click handler. `bind` looks up each view by resource id, casts it to the
 * field's type and stores it on the target. Only btn_back and btn_date get a click listener, and
 * both forward to the same `target.onClick`, which tells them apart by view id. `unbind` clears
 * the same thirteen fields, so `bind` must run before any field is read.
 */
package com.rt.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * Typed to the activity so that `bind` and `unbind` can assign its package-visible fields
 * directly, with no reflection.
 */
public class TFCardVideoSearchActivity$$ViewBinder<T extends com.rt.ui.activity.TFCardVideoSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local `view` is reused for each lookup, because the listener for a button has to be
   * attached to the view just found, before the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method, and Butter Knife uses it in the error it
    // raises when this id is not in the layout.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener ignores taps that arrive before the previous tap has been handled,
    // so a quick double tap on back does not call `onClick` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    target.tvCameraPlace = finder.castView(view, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.activity_tfcard, "field 'activityTfcard'");
    target.activityTfcard = finder.castView(view, R.id.activity_tfcard, "field 'activityTfcard'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    // btn_date gets the same forwarding listener as btn_back, and `onClick` then opens the date
    // picker for this id.
    view = finder.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onClick'");
    target.btnDate = finder.castView(view, R.id.btn_date, "field 'btnDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_Date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_Video, "field 'tvVideo'");
    target.tvVideo = finder.castView(view, R.id.tv_Video, "field 'tvVideo'");
    view = finder.findRequiredView(source, R.id.rb_allFile, "field 'rbAllFile'");
    target.rbAllFile = finder.castView(view, R.id.rb_allFile, "field 'rbAllFile'");
    view = finder.findRequiredView(source, R.id.rb_normalFile, "field 'rbNormalFile'");
    target.rbNormalFile = finder.castView(view, R.id.rb_normalFile, "field 'rbNormalFile'");
    view = finder.findRequiredView(source, R.id.rb_alterFile, "field 'rbAlterFile'");
    target.rbAlterFile = finder.castView(view, R.id.rb_alterFile, "field 'rbAlterFile'");
    view = finder.findRequiredView(source, R.id.rb_scaleFile, "field 'rbScaleFile'");
    target.rbScaleFile = finder.castView(view, R.id.rb_scaleFile, "field 'rbScaleFile'");
    // Only the group is bound here, not its check listener; the activity attaches that listener
    // after binding.
    view = finder.findRequiredView(source, R.id.radioGrop, "field 'radioGrop'");
    target.radioGrop = finder.castView(view, R.id.radioGrop, "field 'radioGrop'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views. Any access to
   * these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvCameraPlace = null;
    target.titleLayout = null;
    target.activityTfcard = null;
    target.recycleView = null;
    target.btnDate = null;
    target.tvDate = null;
    target.tvVideo = null;
    target.rbAllFile = null;
    target.rbNormalFile = null;
    target.rbAlterFile = null;
    target.rbScaleFile = null;
    target.radioGrop = null;
  }
}
