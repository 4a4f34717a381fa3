package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;

/** Loads event art from urls into views (see {@link ImageLoader}). */
public final class ImageLoadUtils {
    private ImageLoadUtils() {
    }

    public static void safeLoad(View view, String url) {
        BackgroundLoader.load(view, url);
    }

    public static void loadUrl(ImageView view, String url, Object listener) {
        ImageLoader.loadImage(view, url, listener);
    }
}
