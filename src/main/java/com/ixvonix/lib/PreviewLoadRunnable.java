/*
 * Starts a Glide load of the source into a search holder's preview image and watches it with a
 * listener. When the image is ready, the holder's loading view hides and the holder's adapter
 * position goes into the shared set. A failed load changes nothing and leaves the spinner shown.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.SearchResultAdapter;

import java.util.Set;

/**
 * Loads a search cell's preview (a URL or a file) into its image; once it shows, the spinner hides
 * and the cell's position joins the shown ones (the press animation runs only for those).
 */
public class PreviewLoadRunnable implements Runnable {
    public final int code;
    public final SearchResultAdapter.PaintingTaskHolder holder;
    public final Object source;
    @Nullable
    public final Set<Integer> shownPositions;

    public PreviewLoadRunnable(int code, SearchResultAdapter.PaintingTaskHolder holder, Object source, @Nullable Set<Integer> shownPositions) {
        this.code = code;
        this.holder = holder;
        this.source = source;
        this.shownPositions = shownPositions;
    }

    @Override
    public void run() {
        // Glide.with on the view ties the request to the view's lifecycle, and into on the same
        // view replaces any earlier load there.
        Glide.with(holder.getPreviewImage()).load(source).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // A holder without a loading view just skips hiding it.
                if (holder.getLoadingView() != null) {
                    holder.getLoadingView().setVisibility(View.GONE);
                }
                if (shownPositions != null) {
                    // The position is read when the image is ready, so it is the holder's position
                    // at that moment, not when run was called.
                    shownPositions.add(holder.getBindingAdapterPosition());
                }
                // Returning false lets Glide put the image into the view.
                return false;
            }
        }).into(holder.getPreviewImage());
    }
}
