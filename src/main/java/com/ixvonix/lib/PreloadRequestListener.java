/*
 * Glide listener for a cache check: each load, failed or ready, reports once to its
 * PreloadCallback, which counts down the check's latch and clears the all-loaded flag on failure.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Tells a cache check whether Glide found its url. */
public final class PreloadRequestListener implements RequestListener<Drawable> {
    private final PreloadCallback callback;

    public PreloadRequestListener(PreloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its usual failure handling.
        callback.invoke(Boolean.FALSE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        // Returning false lets Glide deliver the image to its target as usual.
        callback.invoke(Boolean.TRUE);
        return false;
    }
}
