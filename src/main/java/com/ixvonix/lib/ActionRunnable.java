package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.CoinBonusActivity;

/** A posted step picked by code; 8: the coin bonus "+N" notice hides once its animation is over. */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int code;

    public ActionRunnable(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 8) {
            View notice = ((CoinBonusActivity) target).tvTotalCoinRewardNotifyView;
            notice.setVisibility(View.GONE);
            notice.setAlpha(1.0F);
        }
    }
}
