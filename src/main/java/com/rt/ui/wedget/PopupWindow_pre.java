/*
 * Shows eight preset buttons in a focusable popup sized to its content. The constructor tags each
 * button with its preset number and sets a dismiss listener that restores the host window's
 * opacity. showAtLocation dims that window before showing. A tap reports the number and command to
 * the listener, if one is set, and then dismisses the popup.
 */
package com.rt.ui.wedget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.rtp2p.R;

/**
 * Popup that picks one of the camera's PTZ presets. Tapping preset i (1 to 8) reports i and its
 * call command 29 + 2 * i (the set command is one less), then closes. The screen behind is dimmed
 * while it shows.
 */
public class PopupWindow_pre extends PopupWindow implements View.OnClickListener {

    /**
     * The array order sets the numbers: the button at position k gets tag k + 1, so btn_pre1 is
     * preset 1.
     */
    static final int[] PRESET_BUTTON_IDS = {R.id.btn_pre1, R.id.btn_pre2, R.id.btn_pre3, R.id.btn_pre4,
            R.id.btn_pre5, R.id.btn_pre6, R.id.btn_pre7, R.id.btn_pre8};

    /**
     * This is the host screen's window. Its alpha, not the popup's, is lowered behind the popup.
     */
    private final Window window;
    private PreButtonOnClickListener preButtonOnClickListener;

    public PopupWindow_pre(Context context, Window window) {
        // The last argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_pre, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.window = window;
        // The popup has a background and setOutsideTouchable is on, so a touch outside it can
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        for (int i = 0; i < PRESET_BUTTON_IDS.length; i++) {
            View button = getContentView().findViewById(PRESET_BUTTON_IDS[i]);
            button.setTag(i + 1);
            button.setOnClickListener(this);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismissal, whether from a preset tap or an outside touch, so
                // the screen is never left dimmed.
                setBackgroundAlpha(1.0f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this overload dims the screen; showing the popup any other way leaves full opacity.
        setBackgroundAlpha(0.6f);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in the constructor. For example, preset 3 gives index 3 and
        // command 29 + 6 = 35.
        int index = (Integer) v.getTag();
        if (preButtonOnClickListener != null) {
            preButtonOnClickListener.preButtonOnClick(index, 29 + 2 * index);
        }
        // Dismissing after the callback means the listener runs while the screen is still dimmed;
        // the dismiss listener then restores it.
        dismiss();
    }

    public void setPreButtonOnClickListener(PreButtonOnClickListener preButtonOnClickListener) {
        this.preButtonOnClickListener = preButtonOnClickListener;
    }

    public interface PreButtonOnClickListener {
        void preButtonOnClick(int index, int commed);
    }
}
