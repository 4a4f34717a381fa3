/*
 * Passes the pager's scroll position to the Event fragment as one fractional page number while
 * pages scroll.
 */
package com.ixvonix.lib;

import androidx.viewpager2.widget.ViewPager2;

import com.norsalix.art.activity.fragment.EventFragment;

/** Keeps the Event tab's scroll progress of the carousel. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final EventFragment fragment;

    public PageChangeCallback(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page 2 scrolled 40% toward page 3 gives 2.4.
        fragment.setScrollProgress(position + positionOffset);
    }
}
