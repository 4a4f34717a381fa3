package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.SettingsActivity;

/** Click listener of an activity; the code picks what a click does. */
public final class ActivityClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int code;

    public ActivityClickListener(FragmentActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof ModuleDetailActivity) {
            // Module page: 1 the back button closes it, 0 the premium offer opens the promotion.
            if (code == 1) {
                activity.finish();
            } else {
                activity.startActivity(ChristmasPromotionActivity.IntentFactory.createIntent(activity, false, null, null, "module", 0));
            }
            return;
        }
        switch (code) {
            case 11:
                // Halloween promotion: the monthly card.
                ((HalloweenPromotionActivity) activity).selectPlan(SubscriptionPlan.MONTHLY_DISCOUNT);
                break;
            case 1:
                // My Works: the gear opens the settings screen.
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case 15:
                // Theme page: back closes it.
                activity.finish();
                break;
            default:
                break;
        }
    }
}
