/*
 * Waits for Glide to deliver a bitmap, then builds the poster dialog around a caller-supplied
 * view. Until the load completes, nothing is built or shown. Both handlers are optional. A tap on
 * the picture passes the loaded bitmap to the click handler, then dismisses the dialog.
 */
package com.norsalix.art.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Callback;
import com.ixvonix.lib.ClickHandler;

/**
 * Shows an event's poster once it has loaded: a dialog with the picture; a tap on it reports to
 * onPosterClick, and onHide is told when the dialog goes.
 */
public final class PosterTarget extends CustomTarget<Bitmap> {
    /**
     * Supplied by the caller. It must contain R.id.iv_poster, and it becomes the dialog's whole
     * content.
     */
    private final View posterView;
    private final ClickHandler onPosterClick;
    private final Callback onHide;

    public PosterTarget(View posterView, ClickHandler onPosterClick, Callback onHide) {
        this.posterView = posterView;
        this.onPosterClick = onPosterClick;
        this.onHide = onHide;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        ImageView poster = posterView.findViewById(R.id.iv_poster);
        poster.setImageBitmap(resource);
        // A new dialog is made for each delivered bitmap, built on the poster view's context.
        Dialog dialog = new Dialog(posterView.getContext());
        dialog.setContentView(posterView);
        // A tap calls onPosterClick with the same bitmap before dismissing, so onPosterClick
        // always runs before onHide.
        poster.setOnClickListener(v -> {
            if (onPosterClick != null) {
                onPosterClick.invoke(resource);
            }
            dialog.dismiss();
        });
        // This fires on every kind of dismissal, whether from the tap above or from the dialog
        // being cancelled. That makes it the one place onHide learns the poster is gone.
        dialog.setOnDismissListener(d -> {
            if (onHide != null) {
                onHide.invoke();
            }
        });
        dialog.show();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
