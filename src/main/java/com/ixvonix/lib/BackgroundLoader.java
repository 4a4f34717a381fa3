/*
 * Fetches an image with Glide and sets it as a view's background when it arrives, and skips the
 * request when ContextUtils rejects the view's context.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/** Loads an image from a url as a view's background. */
public final class BackgroundLoader {
    private BackgroundLoader() {
    }

    public static void load(View view, String url) {
        if (!ContextUtils.isValid(view.getContext())) {
            return;
        }
        // A CustomViewTarget is needed because the image goes to the background and not to an
        // ImageView's source, and Glide ties the request to the view.
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            // On failure the view keeps whatever background it already had.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
