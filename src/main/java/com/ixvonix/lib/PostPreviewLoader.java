package com.ixvonix.lib;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Posted once the poster view is laid out: loads the poster picture from a url, cropped for a
 * square picture (type 0) or fitted for a wallpaper (type 1).
 */
public final class PostPreviewLoader implements Runnable {
    private final ImageView view;
    private final int taskType;
    private final String url;

    public PostPreviewLoader(ImageView view, int taskType, String url, int mask) {
        this.view = view;
        this.taskType = taskType;
        this.url = url;
    }

    @Override
    public void run() {
        view.setScaleType(taskType == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        if (ContextUtils.isValid(view.getContext())) {
            Glide.with(view).load(url).into(view);
        }
    }
}
