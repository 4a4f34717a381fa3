package com.ixvonix.lib;

import android.view.View;

/** Records today's exhibition reward claim and turns the claim button off. */
public final class ClaimRunnable implements Runnable {
    public final View view;

    public ClaimRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        DataRepository.Companion.claimExhibitionReward();
        view.setSelected(false);
    }
}
