package com.rt.presenter.view;

/**
 * The reboot and factory-reset screen; its presenter reports nothing back.
 */
public interface InitSetView extends BaseView {
}
