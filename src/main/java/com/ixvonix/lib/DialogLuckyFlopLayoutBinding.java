/*
 * Holds the views of the lucky-flop dialog layout, so code can reach each one through a field
 * instead of looking it up by id. Nothing is found or inflated here; whoever builds the binding
 * supplies every view.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.view.LoadingView;

/** The views of dialog_lucky_flop_layout. */
public final class DialogLuckyFlopLayoutBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout flCover;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references together, so
     * hiding or showing this one field affects several text views at once.
     */
    public final Group gpText;
    /**
     * A Lottie view, which plays a Lottie animation rather than showing a still image.
     */
    public final LottieAnimationView ivBonus;
    public final ImageView ivClose;
    public final ImageView ivCover;
    public final ImageView ivCoverLoadFinish;
    public final ImageView ivRareTag;
    public final ImageView ivShadowBorder;
    public final LoadingView loading;
    public final CardView loadingView;
    public final TextView tvCheer;
    public final TextView tvCollect;
    public final TextView tvRareTip;
    public final TextView tvTip;

    /**
     * Stores each argument unchanged in the field of the same name; root is the outermost layout,
     * the one the dialog shows.
     */
    public DialogLuckyFlopLayoutBinding(ConstraintLayout root, ConstraintLayout flCover, Group gpText, LottieAnimationView ivBonus,
            ImageView ivClose, ImageView ivCover, ImageView ivCoverLoadFinish, ImageView ivRareTag, ImageView ivShadowBorder,
            LoadingView loading, CardView loadingView, TextView tvCheer, TextView tvCollect, TextView tvRareTip, TextView tvTip) {
        this.root = root;
        this.flCover = flCover;
        this.gpText = gpText;
        this.ivBonus = ivBonus;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivCoverLoadFinish = ivCoverLoadFinish;
        this.ivRareTag = ivRareTag;
        this.ivShadowBorder = ivShadowBorder;
        this.loading = loading;
        this.loadingView = loadingView;
        this.tvCheer = tvCheer;
        this.tvCollect = tvCollect;
        this.tvRareTip = tvRareTip;
        this.tvTip = tvTip;
    }
}
