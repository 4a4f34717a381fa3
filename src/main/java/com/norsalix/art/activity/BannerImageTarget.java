/*
 * A Glide target that puts the loaded bitmap into the theme page's banner view and restores the
 * placeholder when the load is cleared.
 */
package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Shows the theme's banner picture in the theme page's header. */
public final class BannerImageTarget extends CustomTarget<Bitmap> {
    private final ThemeDetailActivity activity;

    public BannerImageTarget(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        activity.bannerView.setImageBitmap(resource);
    }

    /**
     * Glide calls this when the request is cleared; the view must drop the bitmap here, since
     * Glide may reuse it.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        activity.bannerView.setImageDrawable(placeholder);
    }
}
