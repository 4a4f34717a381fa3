package com.ixvonix.lib;

import android.content.Context;

import java.util.List;

/** The store's auto-scrolling strip of pictures; the listener hears when a list was loaded. */
public class AutoScrollAdapter extends GalleryAdapter {
    public interface OnLoadedListener {
        void onLoaded();
    }

    public OnLoadedListener onLoadedListener;

    public AutoScrollAdapter(Context context) {
        super(context);
    }

    @Override
    public void submitList(List<?> list) {
        super.submitList(list);
        if (onLoadedListener != null) {
            onLoadedListener.onLoaded();
        }
    }
}
