package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.EventReportActivity;

/** Click listener shared by several screens; the code picks what a click does on its owner. */
public final class DoubleRewardClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public DoubleRewardClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 7:
                // Christmas promotion: the yearly card.
                ((ChristmasPromotionActivity) owner).selectPlan(SubscriptionPlan.YEARLY);
                break;
            case 10:
                // Event report: the delete icon clears the keyword, so the whole list shows again.
                ((EventReportActivity) owner).etInput.setText("");
                break;
            case 19:
                // The daily calendar's close button.
                ((DailyCalendarDialog) owner).dismiss();
                break;
            default:
                break;
        }
    }
}
