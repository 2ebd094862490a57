package com.rt.presenter.view;

/**
 * The Wi-Fi setup screen: its presenter only needs what every view gives.
 */
public interface WireLessConfigView extends BaseView {
}
