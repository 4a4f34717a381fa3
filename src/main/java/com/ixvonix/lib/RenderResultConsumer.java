/*
 * Follows one render: on subscribe it stores the task's handle on the renderer, on failure it logs
 * the position and scale, and on success it makes the bitmap the renderer's frame.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.util.Log;

/** Keeps a finished render as the renderer's frame; the render's handle lets a newer one cancel it. */
public final class RenderResultConsumer implements ResultObserver {
    private final PaintingRenderer renderer;
    private final float x;
    private final float y;
    private final float scale;

    public RenderResultConsumer(PaintingRenderer renderer, float x, float y, float scale) {
        this.renderer = renderer;
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    @Override
    public void onSubscribe(DisposableHandle d) {
        renderer.renderTask = d;
    }

    @Override
    public void onError(Throwable e) {
        Log.w("PaintingRenderer", "render at " + x + "," + y + " x" + scale + " failed", e);
    }

    @Override
    public void onSuccess(Object o) {
        // A render that finishes after the renderer has been released is dropped, so no frame is
        // set on it.
        if (!renderer.released) {
            renderer.frame = (Bitmap) o;
        }
    }
}
