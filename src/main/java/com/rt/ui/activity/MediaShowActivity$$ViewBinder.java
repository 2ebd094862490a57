/*
 * Looks up each of MediaShowActivity's views in source through the finder and stores it in the
 * matching package-visible field. It wires back, previous and next to the activity's single
 * onClick, and unbind clears the nine field references again. bind has to run before the activity
 * touches any view field, since those fields are null until then and again after unbind.
 */
package com.rt.ui.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * Binds each view field of MediaShowActivity by id and sends clicks on back, previous, next,
 * share and save to onClick.
 */
public class MediaShowActivity$$ViewBinder<T extends MediaShowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the layout lacks the id, and the quoted text names the field
   * and method in that error. castView fails the same way when the view is not of the field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener ignores a click that arrives before the main thread has run again
    // after an earlier debounced click, so a burst of taps in one pass reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The file name, picture, video layout, texture, progress and time views get no listener; only
    // their references are handed to the activity.
    view = finder.findRequiredView(source, R.id.tv_fileName, "field 'tvFileName'");
    target.tvFileName = finder.castView(view, R.id.tv_fileName, "field 'tvFileName'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo'");
    target.layoutVideo = finder.castView(view, R.id.layout_video, "field 'layoutVideo'");
    view = finder.findRequiredView(source, R.id.textureView, "field 'textureView'");
    target.textureView = finder.castView(view, R.id.textureView, "field 'textureView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_playTime, "field 'tvPlayTime'");
    target.tvPlayTime = finder.castView(view, R.id.tv_playTime, "field 'tvPlayTime'");
    view = finder.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onClick'");
    target.btnPrevious = finder.castView(view, R.id.btn_previous, "field 'btnPrevious'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvFileName = null;
    target.ivPicture = null;
    target.layoutVideo = null;
    target.textureView = null;
    target.progressBar = null;
    target.tvPlayTime = null;
    target.btnPrevious = null;
    target.btnNext = null;
  }
}
