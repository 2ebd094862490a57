package com.rt.presenter.view;

import android.view.TextureView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * The playback screen of one recording from the camera's SD card.
 */
public interface TFCardVideoPlayView extends BaseView {
    void loadVideoEnd(boolean isSuccess);

    WindowManager getMyWindowManager();

    /**
     * Applies the size the presenter worked out for the picture's TextureView.
     */
    void setSpliteCallBack(RelativeLayout.LayoutParams layoutParams);

    TextureView getTextTureViewRight();

    Window getMyWindow();
}
