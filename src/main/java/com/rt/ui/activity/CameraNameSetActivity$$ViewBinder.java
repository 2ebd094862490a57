/*
 * Connects the camera location screen's layout to its fields and click handler. bind looks up
 * thirteen views by resource id, casts each to the field's declared type and stores it on the
 * target. The back button, the nine preset buttons and OK also get a click listener that passes
 * the clicked view to the target's one onClick, which tells them apart by id. unbind clears all
 * thirteen fields.
 */
package com.rt.ui.activity;

import android.view.View;

import com.rtp2p.R;

public class CameraNameSetActivity$$ViewBinder<T extends com.rt.ui.activity.CameraNameSetActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout missing any of these ids makes bind fail with a message
     * built from the description string rather than leaving a null field.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for every lookup, and each listener is attached right after its
        // lookup, before view is reassigned.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // ButterKnife's debouncing listener ignores further clicks until the previous one has been
        // handled, then calls doClick with the clicked view.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        // The title bar and the location text field get no listener; the activity only reads and
        // writes the field.
        view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.et_cameraWhere, "field 'etCameraWhere'");
        target.etCameraWhere = finder.castView(view, R.id.et_cameraWhere, "field 'etCameraWhere'");
        // The nine preset buttons btnAdd1 to btnAdd9 are bound one after another with the same
        // pattern. The activity copies each button's label text into the location field.
        view = finder.findRequiredView(source, R.id.btn_add1, "field 'btnAdd1' and method 'onClick'");
        target.btnAdd1 = finder.castView(view, R.id.btn_add1, "field 'btnAdd1'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_add2, "field 'btnAdd2' and method 'onClick'");
        target.btnAdd2 = finder.castView(view, R.id.btn_add2, "field 'btnAdd2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_add3, "field 'btnAdd3' and method 'onClick'");
        target.btnAdd3 = finder.castView(view, R.id.btn_add3, "field 'btnAdd3'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_add4, "field 'btnAdd4' and method 'onClick'");
        target.btnAdd4 = finder.castView(view, R.id.btn_add4, "field 'btnAdd4'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_add5, "field 'btnAdd5' and method 'onClick'");
        target.btnAdd5 = finder.castView(view, R.id.btn_add5, "field 'btnAdd5'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_add6, "field 'btnAdd6' and method 'onClick'");
        target.btnAdd6 = finder.castView(view, R.id.btn_add6, "field 'btnAdd6'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_add7, "field 'btnAdd7' and method 'onClick'");
        target.btnAdd7 = finder.castView(view, R.id.btn_add7, "field 'btnAdd7'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_add8, "field 'btnAdd8' and method 'onClick'");
        target.btnAdd8 = finder.castView(view, R.id.btn_add8, "field 'btnAdd8'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.btn_add9, "field 'btnAdd9' and method 'onClick'");
        target.btnAdd9 = finder.castView(view, R.id.btn_add9, "field 'btnAdd9'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
        // OK is bound last; its click is what saves the location, so it has to stay wired to
        // onClick like the other buttons.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Clears the same thirteen fields that bind set, in the same order, so the target holds no views
   * after unbinding. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.etCameraWhere = null;
    target.btnAdd1 = null;
    target.btnAdd2 = null;
    target.btnAdd3 = null;
    target.btnAdd4 = null;
    target.btnAdd5 = null;
    target.btnAdd6 = null;
    target.btnAdd7 = null;
    target.btnAdd8 = null;
    target.btnAdd9 = null;
    target.btnOk = null;
  }
}
