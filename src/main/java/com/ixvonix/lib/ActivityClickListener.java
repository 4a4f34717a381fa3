package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.HalloweenPromotionActivity;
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
