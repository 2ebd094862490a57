/*
 * Wires CameraSearchActivity's layout views into its nine fields and clears them on unbind. Each
 * view is looked up as required by resource id and cast to its field's type. The back button, the
 * help text and the QR-code image each get a debounced listener. All three listeners call the same
 * onClick(View) with the clicked view, and that method tells them apart by id. Any field added to
 * bind also needs to be nulled in unbind.
 */
package com.rt.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class CameraSearchActivity$$ViewBinder<T extends CameraSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The clicked view is passed on so that onClick(View) can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.proLayout, "field 'proLayout'");
    target.proLayout = finder.castView(view, R.id.proLayout, "field 'proLayout'");
    view = finder.findRequiredView(source, R.id.tv_searchResult, "field 'tvSearchResult'");
    target.tvSearchResult = finder.castView(view, R.id.tv_searchResult, "field 'tvSearchResult'");
    view = finder.findRequiredView(source, R.id.activity_search_camera, "field 'activitySearchCamera'");
    target.activitySearchCamera = finder.castView(view, R.id.activity_search_camera, "field 'activitySearchCamera'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.tv_searchHelp, "field 'tvSearchHelp' and method 'onClick'");
    target.tvSearchHelp = finder.castView(view, R.id.tv_searchHelp, "field 'tvSearchHelp'");
    // The help text is clickable and goes to the same shared handler. onClick(View) has no case
    // for its id, so a tap on it currently does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tickCount, "field 'tvTickCount'");
    target.tvTickCount = finder.castView(view, R.id.tv_tickCount, "field 'tvTickCount'");
    view = finder.findRequiredView(source, R.id.btn_qrCode, "field 'btnQrCode' and method 'onClick'");
    target.btnQrCode = finder.castView(view, R.id.btn_qrCode, "field 'btnQrCode'");
    // The QR-code image goes to the shared handler, which handles it under the btn_qrCode case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all nine bound fields so the finished activity does not keep its views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.proLayout = null;
    target.tvSearchResult = null;
    target.activitySearchCamera = null;
    target.recycleView = null;
    target.tvSearchHelp = null;
    target.tvTickCount = null;
    target.btnQrCode = null;
  }
}
