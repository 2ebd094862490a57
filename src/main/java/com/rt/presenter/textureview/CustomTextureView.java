package com.rt.presenter.textureview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

/**
 * The TextureView a live picture is drawn on. While it can be touched, a gesture on the picture
 * goes on to the frame that holds it (pan, select, double tap); otherwise the picture takes the
 * touch and nothing happens.
 */
public class CustomTextureView extends TextureView {

    /**
     * Starts false, so the picture takes every touch until setIsCanTouch(true).
     */
    private boolean isCanTouch = false;

    public CustomTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCanTouch(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isCanTouch) {
            return super.onTouchEvent(event);
        }
        // Returning true claims the gesture, so the parent's onTouchEvent never sees it.
        return true;
    }
}
