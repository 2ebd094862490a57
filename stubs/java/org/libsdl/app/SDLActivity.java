package org.libsdl.app;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for SDL's Java activity (a native renderer that is not here): a plain Activity with the
 * one member the two player screens use. It loads no library and sets no content view.
 */
public class SDLActivity extends Activity {

    public static Context mContext;
}
