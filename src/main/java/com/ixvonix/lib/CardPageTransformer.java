package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Pulls neighbouring pages in by an offset and shrinks them, so they peek in beside the current one. */
public final class CardPageTransformer implements ViewPager2.PageTransformer {
    public final float offsetPx;

    public CardPageTransformer(float offsetPx) {
        this.offsetPx = offsetPx;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(-offsetPx * position);
        float scale = 1f - Math.min(1f, Math.abs(position)) * 0.15f;
        page.setScaleY(scale);
    }
}
