/*
 * Connects the views of NetWorkConfigActivity's layout to its fields and sends their clicks to the
 * activity. bind looks up each view by id, casts it into the matching field and gives the back
 * button, the Wi-Fi name row and the OK button a DebouncingOnClickListener that calls
 * target.onClick with the clicked view. unbind sets the same eleven fields back to null.
 */
package com.rt.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class NetWorkConfigActivity$$ViewBinder<T extends com.rt.ui.activity.NetWorkConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted text names
    // the field and method in that error, so a renamed or removed id fails on screen creation
    // rather than later.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_ssid, "field 'tvSsid'");
    target.tvSsid = finder.castView(view, R.id.tv_ssid, "field 'tvSsid'");
    // The same onClick handles all three clickable views and tells them apart by view id.
    view = finder.findRequiredView(source, R.id.layout_wifiName, "field 'layoutWifiName' and method 'onClick'");
    target.layoutWifiName = finder.castView(view, R.id.layout_wifiName, "field 'layoutWifiName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_pwd_input, "field 'layout_PWD_Input'");
    target.layout_PWD_Input = finder.castView(view, R.id.layout_pwd_input, "field 'layout_PWD_Input'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tv_ipAddress, "field 'tvIpAddress'");
    target.tvIpAddress = finder.castView(view, R.id.tv_ipAddress, "field 'tvIpAddress'");
    view = finder.findRequiredView(source, R.id.tv_ipSubnetMask, "field 'tvIpSubnetMask'");
    target.tvIpSubnetMask = finder.castView(view, R.id.tv_ipSubnetMask, "field 'tvIpSubnetMask'");
    view = finder.findRequiredView(source, R.id.tv_ipGateWay, "field 'tvIpGateWay'");
    target.tvIpGateWay = finder.castView(view, R.id.tv_ipGateWay, "field 'tvIpGateWay'");
    view = finder.findRequiredView(source, R.id.tv_ipDnsFirst, "field 'tvIpDnsFirst'");
    target.tvIpDnsFirst = finder.castView(view, R.id.tv_ipDnsFirst, "field 'tvIpDnsFirst'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleLayout = null;
    target.tvSsid = null;
    target.layoutWifiName = null;
    target.layout_PWD_Input = null;
    target.etPwd = null;
    target.tvIpAddress = null;
    target.tvIpSubnetMask = null;
    target.tvIpGateWay = null;
    target.tvIpDnsFirst = null;
    target.btnOk = null;
  }
}
