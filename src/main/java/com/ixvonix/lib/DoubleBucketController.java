package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.DoubleBucketDialog;

import java.util.Collections;

/** The painting screen's double-bucket offer: a watched rewarded ad doubles its paint bucket. */
public final class DoubleBucketController {
    public static final String PLACEMENT = "double_bucket";

    public final PaintingTaskActivity activity;

    public DoubleBucketController(PaintingTaskActivity activity) {
        this.activity = activity;
    }

    /** Shows a rewarded ad; once it is watched the bucket is doubled and the offer closes. */
    public void watchAd(DoubleBucketDialog dialog) {
        dialog.loadingView.setVisibility(View.VISIBLE);
        RewardFlow.show(activity, PLACEMENT, Collections.emptyList(), new RewardFlow.Listener() {
            @Override
            public void onFinish() {
                dialog.loadingView.setVisibility(View.GONE);
                activity.setDoubleBucket(true);
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onFail() {
                dialog.loadingView.setVisibility(View.GONE);
            }
        });
    }
}
