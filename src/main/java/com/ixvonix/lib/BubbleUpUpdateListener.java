package com.ixvonix.lib;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/** {@link ShakeUpdateListener} under the name of its bubble-up step. */
public final class BubbleUpUpdateListener extends ShakeUpdateListener {
    public BubbleUpUpdateListener(DiamondRewardFinishActivity activity, int code) {
        super(activity, code);
    }
}
