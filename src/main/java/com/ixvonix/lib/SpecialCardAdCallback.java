/*
 * Puts an ad in front of a special card's picture in the constellations event. Once the ad loads,
 * the fragment's ad loader shows it with an inner callback. Closing the ad hides the loading view
 * and opens the painting task. A failure in loading or in showing takes the same path, so the
 * picture opens either way.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/** Constellations event: the ad before a special card's picture; once watched (or failed), the picture opens. */
public final class SpecialCardAdCallback extends AdManager.AdCallback {
    public final ConstellationsFragment fragment;
    public final Activity activity;
    public final PaintingTaskBrief brief;

    public SpecialCardAdCallback(ConstellationsFragment fragment, Activity activity, PaintingTaskBrief brief) {
        this.fragment = fragment;
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    public void onAdLoaded(Object data) {
        // The inner callback sends its show failure to the outer onAdFailed, so both failure paths
        // share one body.
        fragment.getAdLoader().show(activity, new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                fragment.loadingView.setVisibility(View.GONE);
                fragment.startPaintingTask(brief);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                SpecialCardAdCallback.this.onAdFailed(errorMsg);
            }
        });
        // Sent right after show is called, whether or not the ad then appears.
        Analytics.sendEvent("RewardVideo_SpecialCard_show");
    }

    @Override
    public void onAdFailed(String errorMsg) {
        fragment.loadingView.setVisibility(View.GONE);
        fragment.startPaintingTask(brief);
    }
}
