/*
 * Holds the views of one inflated discover layout as final fields for the screen that uses them.
 * It does no lookups and no checks; the caller supplies every view.
 */
package com.ixvonix.lib;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.view.GalleryRecyclerView;
import com.norsalix.art.view.LoadingView;

/** The views of fragment_discover_layout that DiscoverFragment works with. */
public final class FragmentDiscoverLayoutBinding {
    public final FrameLayout root;
    public final ImageView ivClaim;
    public final LottieAnimationView ivGift;
    public final ImageView ivWatchAd;
    public final LoadingView loading;
    public final GalleryRecyclerView rvExhibition;
    public final RecyclerView rvLuckyFlop;
    public final NestedScrollView scrollView;
    public final TextView tvCount;
    public final TextView tvCountTips;
    public final TextView tvPumpkinCount;

    /**
     * Takes eleven views in field order. The three TextView arguments sit together at the end, and
     * the two ImageView arguments could also be swapped, so that order matters more than the
     * compiler can check.
     */
    public FragmentDiscoverLayoutBinding(FrameLayout root, ImageView ivClaim, LottieAnimationView ivGift, ImageView ivWatchAd,
            LoadingView loading, GalleryRecyclerView rvExhibition, RecyclerView rvLuckyFlop, NestedScrollView scrollView,
            TextView tvCount, TextView tvCountTips, TextView tvPumpkinCount) {
        this.root = root;
        this.ivClaim = ivClaim;
        this.ivGift = ivGift;
        this.ivWatchAd = ivWatchAd;
        this.loading = loading;
        this.rvExhibition = rvExhibition;
        this.rvLuckyFlop = rvLuckyFlop;
        this.scrollView = scrollView;
        this.tvCount = tvCount;
        this.tvCountTips = tvCountTips;
        this.tvPumpkinCount = tvPumpkinCount;
    }
}
