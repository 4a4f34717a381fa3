package com.ixvonix.lib;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Posted once the poster view is laid out: loads the poster from the local progress file; while
 * in progress the file changes, so it is never taken from the cache.
 */
public final class LocalPostPreviewLoader implements Runnable {
    private final ImageView view;
    private final int taskType;
    private final String path;
    private final boolean processing;

    public LocalPostPreviewLoader(ImageView view, int taskType, String path, boolean processing, int mask) {
        this.view = view;
        this.taskType = taskType;
        this.path = path;
        this.processing = processing;
    }

    @Override
    public void run() {
        view.setScaleType(taskType == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        if (!ContextUtils.isValid(view.getContext())) {
            return;
        }
        if (processing) {
            Glide.with(view).load(new File(path)).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
        } else {
            Glide.with(view).load(new File(path)).into(view);
        }
    }
}
