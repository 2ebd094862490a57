/*
 * Binds FtpSetActivity's ten views by id and sends clicks on the back button, the OK button and
 * the upload-interval row to the activity's onClick(View). Every lookup is required, so a layout
 * missing any of these ids fails during bind, and castView makes each view match its field's type.
 * The four FTP input fields are bound without listeners. unbind clears all ten fields so the
 * activity no longer references the views.
 */
package com.rt.ui.activity.config;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class FtpSetActivity$$ViewBinder<T extends FtpSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Back, OK and the upload row share one onClick(View), which branches on the view id. The
    // debouncing listener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
    // tvCameraPlace and titleLayout are bound for display only.
    view = finder.findRequiredView(source, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    target.tvCameraPlace = finder.castView(view, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    // Server, port, user and password inputs are cast to EditText and read when OK is pressed.
    view = finder.findRequiredView(source, R.id.et_ftpServer, "field 'etFtpServer'");
    target.etFtpServer = finder.castView(view, R.id.et_ftpServer, "field 'etFtpServer'");
    view = finder.findRequiredView(source, R.id.et_ftpPort, "field 'etFtpPort'");
    target.etFtpPort = finder.castView(view, R.id.et_ftpPort, "field 'etFtpPort'");
    view = finder.findRequiredView(source, R.id.et_ftpUser, "field 'etFtpUser'");
    target.etFtpUser = finder.castView(view, R.id.et_ftpUser, "field 'etFtpUser'");
    view = finder.findRequiredView(source, R.id.et_ftpPwd, "field 'etFtpPwd'");
    target.etFtpPwd = finder.castView(view, R.id.et_ftpPwd, "field 'etFtpPwd'");
    // tvSpace shows the chosen upload interval.
    view = finder.findRequiredView(source, R.id.tv_space, "field 'tvSpace'");
    target.tvSpace = finder.castView(view, R.id.tv_space, "field 'tvSpace'");
    // The upload row is bound as a LinearLayout. Its click opens the interval picker.
    view = finder.findRequiredView(source, R.id.layout_upload, "field 'layoutUpload' and method 'onClick'");
    target.layoutUpload = finder.castView(view, R.id.layout_upload, "field 'layoutUpload'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onClick(view);
          }
        });
  }

  /**
   * Listeners set in bind remain on the views after this.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvCameraPlace = null;
    target.btnOk = null;
    target.titleLayout = null;
    target.etFtpServer = null;
    target.etFtpPort = null;
    target.etFtpUser = null;
    target.etFtpPwd = null;
    target.tvSpace = null;
    target.layoutUpload = null;
  }
}
