/*
 * Wires the network-settings screen's layout to its fields. For each id it finds the view in the
 * given source, casts it to the field's type and stores it on the target. For the back button, the
 * OK button and the IP-config row it also routes clicks to the target's single onClick. bind needs
 * the layout already in place, because every lookup is required, and unbind clears the same twelve
 * fields so the screen no longer holds the views.
 */
package com.rt.ui.activity.config;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rtp2p.R;

public class NetWork_WireLessSetActivity$$ViewBinder<T extends NetWork_WireLessSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup, and each listener below is attached to the view found just
    // before it.
    View view;
    // When the id is absent, findRequiredView fails with an error built from this description, so
    // a layout without btn_back breaks binding at once instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleLayout and the text fields below get no listener; only the views whose description says
    // 'and method' forward clicks.
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_ipConfigType, "field 'tvIpConfigType'");
    target.tvIpConfigType = finder.castView(view, R.id.tv_ipConfigType, "field 'tvIpConfigType'");
    view = finder.findRequiredView(source, R.id.layout_ipConfigType, "field 'layoutIpConfigType' and method 'onClick'");
    target.layoutIpConfigType = finder.castView(view, R.id.layout_ipConfigType, "field 'layoutIpConfigType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ipAddress, "field 'tvIpAddress'");
    target.tvIpAddress = finder.castView(view, R.id.tv_ipAddress, "field 'tvIpAddress'");
    view = finder.findRequiredView(source, R.id.tv_ipSubnetMask, "field 'tvIpSubnetMask'");
    target.tvIpSubnetMask = finder.castView(view, R.id.tv_ipSubnetMask, "field 'tvIpSubnetMask'");
    view = finder.findRequiredView(source, R.id.tv_ipGateWay, "field 'tvIpGateWay'");
    target.tvIpGateWay = finder.castView(view, R.id.tv_ipGateWay, "field 'tvIpGateWay'");
    view = finder.findRequiredView(source, R.id.tv_ipDnsType, "field 'tvIpDnsType'");
    target.tvIpDnsType = finder.castView(view, R.id.tv_ipDnsType, "field 'tvIpDnsType'");
    view = finder.findRequiredView(source, R.id.tv_ipDnsFirst, "field 'tvIpDnsFirst'");
    target.tvIpDnsFirst = finder.castView(view, R.id.tv_ipDnsFirst, "field 'tvIpDnsFirst'");
    view = finder.findRequiredView(source, R.id.tv_ipDnsSecond, "field 'tvIpDnsSecond'");
    target.tvIpDnsSecond = finder.castView(view, R.id.tv_ipDnsSecond, "field 'tvIpDnsSecond'");
    view = finder.findRequiredView(source, R.id.tv_ipPort, "field 'tvIpPort'");
    target.tvIpPort = finder.castView(view, R.id.tv_ipPort, "field 'tvIpPort'");
  }

  /**
   * After unbind these fields are null, so code that touches them afterwards gets a
   * NullPointerException rather than a stale view.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.btnOk = null;
    target.titleLayout = null;
    target.tvIpConfigType = null;
    target.layoutIpConfigType = null;
    target.tvIpAddress = null;
    target.tvIpSubnetMask = null;
    target.tvIpGateWay = null;
    target.tvIpDnsType = null;
    target.tvIpDnsFirst = null;
    target.tvIpDnsSecond = null;
    target.tvIpPort = null;
  }
}
