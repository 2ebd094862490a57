package com.rt.presenter.view;

import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * A screen that plays a local video: gets the total time of the opened file and sizes its
 * TextureView from the screen width.
 */
public interface LocalVideoPlayView extends BaseView {
    void getTotalPtsCallBack(int totalPts);

    WindowManager getMyWindowManager();

    /**
     * Applies the size the presenter worked out from the screen width.
     */
    void setInitTextureViewSizeCallBack(RelativeLayout.LayoutParams layoutParams);
}
