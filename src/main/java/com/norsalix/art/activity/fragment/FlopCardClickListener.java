package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.FlopAdapter;
import com.ixvonix.lib.Toaster;
import com.ixvonix.lib.Unit;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * A tap on a lucky-flop card (the flop-card case of the shared listener in
 * androidx.privacysandbox...internal.a, which stays out of the build): a turned card opens its
 * task; an unturned one, while flips are left and no other card is turning, fades its shadow and
 * then turns (FlipAnimationListener); with no flips left a toast says so.
 */
public final class FlopCardClickListener implements FlopAdapter.OnItemClickListener {
    public final FlopAdapter adapter;
    public final DiscoverFragment fragment;

    public FlopCardClickListener(FlopAdapter adapter, DiscoverFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(FlopAdapter listAdapter, View view, int position) {
        PaintingTaskBrief card = adapter.items.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("cardName", card.getId());
        Analytics.Companion.logBundleEvent(bundle, "Discover_Page_Flop_Image_onClick");
        if (card.getFlipped()) {
            fragment.lastCenteredPosition = position;
            fragment.onTaskClicked(card, "luckyFlop", fragment.binding != null ? fragment.binding.loading : null,
                    () -> Unit.INSTANCE);
            return;
        }
        Long left = fragment.getViewModel().flopCount.getValue();
        if (left == null || left <= 0) {
            Toaster.Companion.makeText(view.getContext(), R.string.flip_times_over_tip, 0).show();
        } else if (!fragment.isRewardPending) {
            fragment.isRewardPending = true;
            fragment.pendingBrief = card;
            View shadow = view.findViewById(R.id.v_shadow);
            if (shadow != null) {
                AlphaAnimation fade = new AlphaAnimation(1, 0.3f);
                fade.setRepeatCount(1);
                fade.setRepeatMode(AlphaAnimation.REVERSE);
                fade.setDuration(1000L);
                fade.setAnimationListener(new FlipAnimationListener(fragment, position, card, shadow));
                shadow.startAnimation(fade);
                shadow.setVisibility(View.VISIBLE);
                Analytics.Companion.logEvent(Analytics.source, "Discover_Page_Flop_Card_onClick");
            }
        }
    }
}
