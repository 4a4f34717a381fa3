package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.HalloweenPromotionActivity;

/** Click listener of the promotion pages; the code picks what a click does on its owner. */
public final class StorePlanClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public StorePlanClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // Halloween promotion: privacy policy.
                ((HalloweenPromotionActivity) owner).openPrivacyPolicy();
                break;
            case 1:
                // Halloween promotion: the yearly card.
                ((HalloweenPromotionActivity) owner).selectPlan(SubscriptionPlan.YEARLY_DISCOUNT);
                break;
            default:
                break;
        }
    }
}
