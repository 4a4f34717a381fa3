/*
 * A Glide target that puts a loaded bitmap into one ImageView, and then enables or disables the
 * view by the flag fixed at construction.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Shows a loaded reward icon, enabled once the reward is unlocked. */
public final class RewardIconTarget extends CustomTarget<Bitmap> {
    private final ImageView view;
    private final boolean unlocked;

    public RewardIconTarget(ImageView view, boolean unlocked) {
        this.view = view;
        this.unlocked = unlocked;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        view.setImageBitmap(resource);
        // The enabled state is applied only when the bitmap arrives, so the view keeps its earlier
        // state while loading.
        view.setEnabled(unlocked);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Glide may reuse the old bitmap after clearing, so the view drops it here; the
        // placeholder may be null.
        view.setImageDrawable(placeholder);
    }
}
