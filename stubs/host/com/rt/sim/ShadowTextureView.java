package com.rt.sim;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stand-in for the display hardware behind android.view.TextureView (part of the renderer
 * stand-in, with ShadowRTVideoLive). On a phone, a TextureView on screen gets a SurfaceTexture and
 * getBitmap copies the frame last drawn on it. Here a view gets its SurfaceTexture once it is
 * attached to a window and has a size (the listener's onSurfaceTextureAvailable; Android's own
 * code releases it when the view is detached), and getBitmap gives the frame that a renderer last
 * drew on it through a Surface made from it: one plain colour, or an empty layer if none.
 */
@Implements(TextureView.class)
public class ShadowTextureView extends org.robolectric.shadows.ShadowTextureView {

    /** The colour last drawn on each SurfaceTexture given out; 0 (transparent) before any. */
    static final Map<SurfaceTexture, Integer> frames = Collections.synchronizedMap(new WeakHashMap<SurfaceTexture, Integer>());

    @RealObject
    TextureView view;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, view).onAttachedToWindow();
        giveSurface();
    }

    @Implementation
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        reflector(TextureViewReflector.class, view).onSizeChanged(width, height, oldWidth, oldHeight);
        giveSurface();
    }

    /**
     * Android's own TextureView makes its SurfaceTexture when the view is first drawn with
     * hardware acceleration; this stub makes it as soon as the view is attached and has a size.
     */
    private void giveSurface() {
        TextureViewReflector real = reflector(TextureViewReflector.class, view);
        if (real.getSurface() != null || !view.isAttachedToWindow() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        SurfaceTexture surface = new SurfaceTexture(false);
        frames.put(surface, 0);
        real.setSurface(surface);
        if (view.getSurfaceTextureListener() != null) {
            view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
        }
    }

    @Implementation
    protected Bitmap getBitmap(Bitmap bitmap) {
        if (bitmap != null && view.isAvailable()) {
            Integer frame = frames.get(view.getSurfaceTexture());
            bitmap.eraseColor(frame == null ? 0 : frame);
        }
        return bitmap;
    }

    /** A renderer draws a frame of one colour on the surface: it shows on the texture the surface was made from. */
    static void draw(Surface surface, int color) {
        // Android names a surface after the texture it is made from: "Surface(name=<texture> ..."
        String name = surface.toString().split("[ )]")[0];
        synchronized (frames) {
            for (Map.Entry<SurfaceTexture, Integer> frame : frames.entrySet()) {
                if (name.equals("Surface(name=" + frame.getKey())) {
                    frame.setValue(color);
                }
            }
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();

        @Direct
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);

        @Accessor("mSurface")
        SurfaceTexture getSurface();

        @Accessor("mSurface")
        void setSurface(SurfaceTexture surface);
    }
}
