package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;

/** Click listener of the promotion pages; the code picks what a click does on its owner. */
public final class PromotionActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public PromotionActionClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // Christmas promotion: close.
                ((ChristmasPromotionActivity) owner).finish();
                break;
            case 1: {
                // Christmas promotion: subscribe to the chosen plan.
                ChristmasPromotionActivity page = (ChristmasPromotionActivity) owner;
                page.startPurchase(page.currentPlan);
                break;
            }
            default:
                break;
        }
    }
}
