package com.rt.presenter.view;

import android.content.Context;

/**
 * What every presenter needs of its screen: a context, and a way to end a wait that timed out.
 */
public interface BaseView {
    Context getMyContext();

    /**
     * Called when a timed request got no reply in time.
     */
    void onTimeOut();
}
