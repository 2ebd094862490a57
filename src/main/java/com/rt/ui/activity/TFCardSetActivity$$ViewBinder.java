/*
 * Connects TFCardSetActivity's layout views to its fields and click handler, in the form
 * ButterKnife expects for a generated view binder. bind looks up each view by resource ID in the
 * source, casts it to the field's type and stores it on the target. For the seven clickable views
 * it also installs a debouncing listener that forwards to the target's single onClick(View).
 * unbind clears the same 21 fields so the activity drops its view references, so a field added to
 * one method belongs in the other too.
 */
package com.rt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

/**
 * The type bound lets this binder serve TFCardSetActivity or a subclass. It writes the activity's
 * package-private fields directly, so it has to sit in the same package.
 */
public class TFCardSetActivity$$ViewBinder<T extends com.rt.ui.activity.TFCardSetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the activity calls ButterKnife.bind(this) after setContentView, so every ID below
   * must already be in the inflated layout. findRequiredView throws, using the given description,
   * when a view is missing, so a removed or renamed ID fails here at startup rather than leaving a
   * null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    // castView casts to the field's declared type (ImageButton here). A layout view of another
    // class makes it throw, and the message names the field.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it has re-enabled itself,
    // so a fast double tap on back or OK reaches onClick once. The clicked view is passed through,
    // and onClick switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this text get a field but no listener.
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
    // The mode and time-lapse CheckBoxes get no click listener here; the activity attaches
    // OnCheckedChangeListeners to them itself once the extended parameters arrive.
    view = finder.findRequiredView(source, R.id.btn_switch_ByTime, "field 'btnSwitchByTime'");
    target.btnSwitchByTime = finder.castView(view, R.id.btn_switch_ByTime, "field 'btnSwitchByTime'");
    view = finder.findRequiredView(source, R.id.layout_uninstallTf, "field 'layoutUninstallTf' and method 'onClick'");
    target.layoutUninstallTf = finder.castView(view, R.id.layout_uninstallTf, "field 'layoutUninstallTf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_formatTf, "field 'layoutFormatTf' and method 'onClick'");
    target.layoutFormatTf = finder.castView(view, R.id.layout_formatTf, "field 'layoutFormatTf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch_ByNone, "field 'btnSwitchByNone'");
    target.btnSwitchByNone = finder.castView(view, R.id.btn_switch_ByNone, "field 'btnSwitchByNone'");
    view = finder.findRequiredView(source, R.id.layout_recLength, "field 'layoutRecLength' and method 'onClick'");
    target.layoutRecLength = finder.castView(view, R.id.layout_recLength, "field 'layoutRecLength'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch_alarm, "field 'btnSwitchAlarm'");
    target.btnSwitchAlarm = finder.castView(view, R.id.btn_switch_alarm, "field 'btnSwitchAlarm'");
    view = finder.findRequiredView(source, R.id.layout_alterrecLength, "field 'layoutAlterrecLength' and method 'onClick'");
    target.layoutAlterrecLength = finder.castView(view, R.id.layout_alterrecLength, "field 'layoutAlterrecLength'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tf, "field 'tvTf'");
    target.tvTf = finder.castView(view, R.id.tv_tf, "field 'tvTf'");
    view = finder.findRequiredView(source, R.id.tv_recLength, "field 'tvRecLength'");
    target.tvRecLength = finder.castView(view, R.id.tv_recLength, "field 'tvRecLength'");
    view = finder.findRequiredView(source, R.id.tv_alterrecLength, "field 'tvAlterrecLength'");
    target.tvAlterrecLength = finder.castView(view, R.id.tv_alterrecLength, "field 'tvAlterrecLength'");
    view = finder.findRequiredView(source, R.id.btn_switch_scale, "field 'btnSwitchScale'");
    target.btnSwitchScale = finder.castView(view, R.id.btn_switch_scale, "field 'btnSwitchScale'");
    view = finder.findRequiredView(source, R.id.tv_scalerecLength, "field 'tvScalerecLength'");
    target.tvScalerecLength = finder.castView(view, R.id.tv_scalerecLength, "field 'tvScalerecLength'");
    view = finder.findRequiredView(source, R.id.layout_scalerecLength, "field 'layoutScalerecLength' and method 'onClick'");
    target.layoutScalerecLength = finder.castView(view, R.id.layout_scalerecLength, "field 'layoutScalerecLength'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_voice_switch, "field 'layoutVoiceSwitch'");
    target.layoutVoiceSwitch = finder.castView(view, R.id.layout_voice_switch, "field 'layoutVoiceSwitch'");
    // The two Switch fields are also bound without listeners; onCreate sets their checked-change
    // listeners.
    view = finder.findRequiredView(source, R.id.switch_voice, "field 'switchVoice'");
    target.switchVoice = finder.castView(view, R.id.switch_voice, "field 'switchVoice'");
    view = finder.findRequiredView(source, R.id.layout_rec_sound_switch, "field 'layoutRecSoundSwitch'");
    target.layoutRecSoundSwitch = finder.castView(view, R.id.layout_rec_sound_switch, "field 'layoutRecSoundSwitch'");
    view = finder.findRequiredView(source, R.id.switch_rec_sound, "field 'switchRecSound'");
    target.switchRecSound = finder.castView(view, R.id.switch_rec_sound, "field 'switchRecSound'");
  }

  /**
   * Nulling the fields lets the views be released with the activity's layout. After this, any use
   * of these fields in the activity would throw NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvCameraPlace = null;
    target.btnOk = null;
    target.titleLayout = null;
    target.btnSwitchByTime = null;
    target.layoutUninstallTf = null;
    target.layoutFormatTf = null;
    target.btnSwitchByNone = null;
    target.layoutRecLength = null;
    target.btnSwitchAlarm = null;
    target.layoutAlterrecLength = null;
    target.tvTf = null;
    target.tvRecLength = null;
    target.tvAlterrecLength = null;
    target.btnSwitchScale = null;
    target.tvScalerecLength = null;
    target.layoutScalerecLength = null;
    target.layoutVoiceSwitch = null;
    target.switchVoice = null;
    target.layoutRecSoundSwitch = null;
    target.switchRecSound = null;
  }
}
