package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Click listener shared by several dialogs; code 21 closes the constellations event. */
public final class ClaimClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public ClaimClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 21) {
            ((DialogFragment) owner).dismissAllowingStateLoss();
        } else if (code == 14) {
            // Playing-time reward: the diamonds are added and fly off, then the screen closes.
            com.norsalix.art.activity.PlayingTimeTaskFinishActivity activity =
                    (com.norsalix.art.activity.PlayingTimeTaskFinishActivity) owner;
            activity.claimReward();
            activity.showRewardNotify();
        }
    }
}
