package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.HalloweenPromotionActivity;

/** Click listener of the promotion pages; the code picks what a click does on its owner. */
public final class StoreActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public StoreActionClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // Halloween promotion: terms of service.
                ((HalloweenPromotionActivity) owner).openTermsOfService();
                break;
            case 1:
                // Halloween promotion: the weekly card.
                ((HalloweenPromotionActivity) owner).selectPlan(SubscriptionPlan.WEEKLY);
                break;
            case 2: {
                // Halloween promotion: subscribe to the chosen plan.
                HalloweenPromotionActivity page = (HalloweenPromotionActivity) owner;
                page.startPurchase(page.currentPlan);
                break;
            }
            default:
                break;
        }
    }
}
