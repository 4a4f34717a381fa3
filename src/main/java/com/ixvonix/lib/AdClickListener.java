package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.AddWidgetActivity;

/** Ad buttons of a screen; the code picks what a click does on its owner. */
public final class AdClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public AdClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 6:
                // Add widget: the ad option's video button plays the rewarded ad.
                ((AddWidgetActivity) owner).showRewardAd();
                break;
            default:
                break;
        }
    }
}
