/*
 * Binds the mail settings screen's views to the activity's fields: the back and OK buttons, the
 * camera label, the title bar, the sender, SMTP server, port, user and password fields, four
 * receiver fields and two check boxes. Both buttons send their clicks to the activity's
 * onClick(View), which tells them apart by view id, and unbind nulls every bound field.
 */
package com.rt.ui.activity.config;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class MailSetActivity$$ViewBinder<T extends MailSetActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with its description string when the layout lacks the id, so the
        // layout must contain every one of these views.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops clicks that arrive before the main thread has run
            // the re-enable it posts after the previous click, so a fast double tap on OK sends
            // one request.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
        target.tvCameraPlace = finder.castView(view, R.id.tv_cameraPlace, "field 'tvCameraPlace'");
        // btn_ok gets the same onClick target as btn_back, and the passed view p0 is what lets
        // onClick pick the branch.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.et_mailSender, "field 'etMailSender'");
        target.etMailSender = finder.castView(view, R.id.et_mailSender, "field 'etMailSender'");
        view = finder.findRequiredView(source, R.id.et_smtp_server, "field 'etSmtpServer'");
        target.etSmtpServer = finder.castView(view, R.id.et_smtp_server, "field 'etSmtpServer'");
        view = finder.findRequiredView(source, R.id.et_smtp_port, "field 'etSmtpPort'");
        target.etSmtpPort = finder.castView(view, R.id.et_smtp_port, "field 'etSmtpPort'");
        view = finder.findRequiredView(source, R.id.et_smtp_user, "field 'etSmtpUser'");
        target.etSmtpUser = finder.castView(view, R.id.et_smtp_user, "field 'etSmtpUser'");
        view = finder.findRequiredView(source, R.id.et_smtp_pwd, "field 'etSmtpPwd'");
        target.etSmtpPwd = finder.castView(view, R.id.et_smtp_pwd, "field 'etSmtpPwd'");
        view = finder.findRequiredView(source, R.id.et_receiver1, "field 'etReceiver1'");
        target.etReceiver1 = finder.castView(view, R.id.et_receiver1, "field 'etReceiver1'");
        view = finder.findRequiredView(source, R.id.et_receiver2, "field 'etReceiver2'");
        target.etReceiver2 = finder.castView(view, R.id.et_receiver2, "field 'etReceiver2'");
        view = finder.findRequiredView(source, R.id.et_receiver3, "field 'etReceiver3'");
        target.etReceiver3 = finder.castView(view, R.id.et_receiver3, "field 'etReceiver3'");
        view = finder.findRequiredView(source, R.id.et_receiver4, "field 'etReceiver4'");
        target.etReceiver4 = finder.castView(view, R.id.et_receiver4, "field 'etReceiver4'");
        // The two check boxes are bound last: cbMailCheck holds the checked flag, and cbMailSSL
        // holds the SSL flag that the activity maps to 1 or 0.
        view = finder.findRequiredView(source, R.id.cb_mailCheck, "field 'cbMailCheck'");
        target.cbMailCheck = finder.castView(view, R.id.cb_mailCheck, "field 'cbMailCheck'");
        view = finder.findRequiredView(source, R.id.cb_mailSSL, "field 'cbMailSSL'");
        target.cbMailSSL = finder.castView(view, R.id.cb_mailSSL, "field 'cbMailSSL'");
    }

    /**
     * Nulls all fifteen fields set in bind, which drops the activity's references to the views;
     * the listeners set during bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.btnBack = null;
        target.tvCameraPlace = null;
        target.btnOk = null;
        target.titleLayout = null;
        target.etMailSender = null;
        target.etSmtpServer = null;
        target.etSmtpPort = null;
        target.etSmtpUser = null;
        target.etSmtpPwd = null;
        target.etReceiver1 = null;
        target.etReceiver2 = null;
        target.etReceiver3 = null;
        target.etReceiver4 = null;
        target.cbMailCheck = null;
        target.cbMailSSL = null;
    }
}
