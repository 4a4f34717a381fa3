package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.fragment.LuckyFlopDialog;

/** Close buttons of the app's screens and dialogs; code selects the job. */
public final class CloseClickListener implements View.OnClickListener {
    public final int code;
    public final Object first;
    public final Object second;

    public CloseClickListener(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    /** A listener whose job runs on one owner (held as first). */
    public CloseClickListener(Object owner, int code) {
        this(code, owner, null);
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 5: {
                // Reward screen: closing takes the base reward (once), as Back does.
                DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) first;
                if (activity.rewardClaimed) {
                    activity.finish();
                } else {
                    activity.returnResult(activity.rewardAmount);
                }
                return;
            }
            case 13:
                // Lucky-flop dialog: close it.
                ((LuckyFlopDialog) second).dismissAllowingStateLoss();
                return;
            default:
                throw new IllegalArgumentException("CloseClickListener code " + code);
        }
    }
}
