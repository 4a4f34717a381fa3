package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;

/** Click listener shared by several screens; the code picks what a click does on its owner. */
public final class ClaimClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public ClaimClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 5:
                // Christmas promotion: the monthly card.
                ((ChristmasPromotionActivity) owner).selectPlan(SubscriptionPlan.MONTHLY);
                break;
            case 14: {
                // Playing-time reward: the diamonds are added and fly off, then the screen closes.
                com.norsalix.art.activity.PlayingTimeTaskFinishActivity activity =
                        (com.norsalix.art.activity.PlayingTimeTaskFinishActivity) owner;
                activity.claimReward();
                activity.showRewardNotify();
                break;
            }
            case 21:
                // Constellations event: close it.
                ((androidx.fragment.app.DialogFragment) owner).dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
