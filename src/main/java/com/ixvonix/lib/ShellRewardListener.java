package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.SwimEventFragment;

/** The swim event's "get more": a watched video gives {@link #SHELLS_PER_VIDEO} shells. */
public final class ShellRewardListener extends AdManager.AdCallback {
    public static final int SHELLS_PER_VIDEO = 100;
    public final SwimEventFragment fragment;

    public ShellRewardListener(SwimEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewarded() {
        SwimViewModel.addShells(SHELLS_PER_VIDEO);
        Analytics.sendEvent("BikiniEvent_GetMore_Rewarded");
    }
}
