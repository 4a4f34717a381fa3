package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads event art from urls into views. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadBackground(View view, String url) {
        BackgroundLoader.load(view, url);
    }

    /** Loads a url into an image view; the listener (may be null) is not used for now. */
    public static void loadImage(ImageView view, String url, Object listener) {
        if (ContextUtils.isValid(view.getContext())) {
            Glide.with(view).load(url).into(view);
        }
    }
}
