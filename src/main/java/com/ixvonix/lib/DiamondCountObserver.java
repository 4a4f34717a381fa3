package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/** Shows a changed diamond count on its owner; the code picks the owner. */
public final class DiamondCountObserver implements Observer<Integer> {
    public final Object owner;
    public final int code;

    public DiamondCountObserver(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onChanged(Integer count) {
        switch (code) {
            case 2: {
                // Reward screen: the balance beside the diamond.
                DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) owner;
                if (activity.tvDiamondCount != null) {
                    activity.tvDiamondCount.setText(String.valueOf(count));
                }
                break;
            }
            default:
                break;
        }
    }
}
