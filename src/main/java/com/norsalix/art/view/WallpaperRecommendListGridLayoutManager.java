package com.norsalix.art.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid of the recommend list under a wallpaper preview. */
public class WallpaperRecommendListGridLayoutManager extends GridLayoutManager {
    public WallpaperRecommendListGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
