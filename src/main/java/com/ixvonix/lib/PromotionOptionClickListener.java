package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;

/** Click listener of the promotion pages; the code picks what a click does on its owner. */
public final class PromotionOptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public PromotionOptionClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // Christmas promotion: the weekly card.
                ((ChristmasPromotionActivity) owner).selectPlan(SubscriptionPlan.WEEKLY);
                break;
            case 1:
                // Christmas promotion: privacy policy.
                ((ChristmasPromotionActivity) owner).openPrivacyPolicy();
                break;
            default:
                break;
        }
    }
}
