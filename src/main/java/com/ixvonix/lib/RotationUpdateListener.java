package com.ixvonix.lib;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/** {@link ShakeUpdateListener} under the name of its rotation step. */
public final class RotationUpdateListener extends ShakeUpdateListener {
    public RotationUpdateListener(DiamondRewardFinishActivity activity, int code) {
        super(activity, code);
    }
}
