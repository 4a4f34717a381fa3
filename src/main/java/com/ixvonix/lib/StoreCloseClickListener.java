package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.HalloweenPromotionActivity;

/** Click listener of the promotion pages; the code picks what a click does on its owner. */
public final class StoreCloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public StoreCloseClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // Halloween promotion: close.
                ((HalloweenPromotionActivity) owner).finish();
                break;
            case 1:
                // Halloween promotion: the Halloween yearly card.
                ((HalloweenPromotionActivity) owner).selectPlan(SubscriptionPlan.YEARLY_DISCOUNT_3999);
                break;
            default:
                break;
        }
    }
}
