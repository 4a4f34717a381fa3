/*
 * Holds the views of one inflated daily badge layout as final fields, so code reaches them without
 * repeated lookups. The constructor only stores what it is given: it finds no views and checks
 * nothing. Whoever builds it must pass views that come from the same inflated layout.
 */
package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsalix.art.view.LoadingView;

/** The views of fragment_daily_badge (the Halloween daily). */
public final class FragmentDailyBadgeBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView animationIv1;
    public final AppCompatImageView animationIv2;
    public final AppCompatImageView animationIv3;
    public final AppCompatImageView cancelRuleIv;
    public final LoadingView loadingAdView;
    public final AppCompatTextView pumpkinCountTv;
    public final AppCompatImageView pumpkinIv;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatImageView ruleIv;
    public final AppCompatImageView ruleView;
    public final RecyclerView rvPaintList;

    /**
     * Takes twelve views in field order. Seven of them are AppCompatImageView, so swapping two of
     * those arguments compiles but binds the wrong views.
     */
    public FragmentDailyBadgeBinding(ConstraintLayout rootView, AppCompatImageView animationIv1, AppCompatImageView animationIv2,
            AppCompatImageView animationIv3, AppCompatImageView cancelRuleIv, LoadingView loadingAdView,
            AppCompatTextView pumpkinCountTv, AppCompatImageView pumpkinIv, SwipeRefreshLayout refreshLayout,
            AppCompatImageView ruleIv, AppCompatImageView ruleView, RecyclerView rvPaintList) {
        this.rootView = rootView;
        this.animationIv1 = animationIv1;
        this.animationIv2 = animationIv2;
        this.animationIv3 = animationIv3;
        this.cancelRuleIv = cancelRuleIv;
        this.loadingAdView = loadingAdView;
        this.pumpkinCountTv = pumpkinCountTv;
        this.pumpkinIv = pumpkinIv;
        this.refreshLayout = refreshLayout;
        this.ruleIv = ruleIv;
        this.ruleView = ruleView;
        this.rvPaintList = rvPaintList;
    }
}
