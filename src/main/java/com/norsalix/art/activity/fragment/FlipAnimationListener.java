package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import com.ixvonix.lib.DiscoverViewModel;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * End of the flop card's shadow fade: the card is turned (one flip used, which marks the pending
 * card flipped) and the lucky-flop dialog reveals it.
 */
public final class FlipAnimationListener implements Animation.AnimationListener {
    public final DiscoverFragment fragment;
    public final int position;
    public final PaintingTaskBrief brief;
    public final View shadowView;

    public FlipAnimationListener(DiscoverFragment fragment, int position, PaintingTaskBrief brief, View shadowView) {
        this.fragment = fragment;
        this.position = position;
        this.brief = brief;
        this.shadowView = shadowView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        shadowView.setVisibility(View.GONE);
        fragment.isRewardPending = false;
        if (fragment.getView() == null || fragment.isStateSaved()) {
            return;
        }
        DiscoverViewModel.markFlipped(brief.getId());
        fragment.getViewModel().updateFlopCount(-1);
        // A bonus card pays out once; a card whose bonus was taken opens as an ordinary one.
        boolean isRewardTask = brief.isRewardTask() && !Prefs.getStringSet("prefRewardTaskIds").contains(brief.getId());
        LuckyFlopDialog dialog = new LuckyFlopDialog();
        Bundle args = new Bundle();
        args.putSerializable("taskInfo", brief);
        args.putBoolean("isRewardTask", isRewardTask);
        dialog.setArguments(args);
        dialog.show(fragment.getChildFragmentManager(), "LuckyFlopDialog");
    }
}
