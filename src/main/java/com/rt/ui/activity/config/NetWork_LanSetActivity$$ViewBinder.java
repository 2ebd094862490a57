/*
 * Binds the LAN Wi-Fi setup screen's views to the activity's fields: the back button, title bar,
 * SSID label, Wi-Fi name row, password field and OK button. The back button, the name row and OK
 * forward their clicks to the activity's onClick(View), which chooses by view id, and unbind nulls
 * all six fields.
 */
package com.rt.ui.activity.config;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class NetWork_LanSetActivity$$ViewBinder<T extends NetWork_LanSetActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.tv_ssid, "field 'tvSsid'");
        target.tvSsid = finder.castView(view, R.id.tv_ssid, "field 'tvSsid'");
        // The Wi-Fi name row is a click target as well as a field; clicking it opens the network
        // list in the activity.
        view = finder.findRequiredView(source, R.id.layout_wifiName, "field 'layoutWifiName' and method 'onClick'");
        target.layoutWifiName = finder.castView(view, R.id.layout_wifiName, "field 'layoutWifiName'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        // castView casts to the field's type, here a Button, so a view of another type at btn_ok
        // fails the cast.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.btnBack = null;
        target.titleLayout = null;
        target.tvSsid = null;
        target.layoutWifiName = null;
        target.etPwd = null;
        target.btnOk = null;
    }
}
