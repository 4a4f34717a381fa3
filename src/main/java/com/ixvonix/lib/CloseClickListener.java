package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/** Click listener shared by several screens; the code picks what a click does on its owner. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public CloseClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 5: {
                // Reward screen: closing takes the base reward (once), as Back does.
                DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) owner;
                if (activity.rewardClaimed) {
                    activity.finish();
                } else {
                    activity.returnResult(activity.rewardAmount);
                }
                break;
            }
            default:
                break;
        }
    }
}
