/*
 * A no-argument callback that grants one more flip through the fragment's view model and logs an
 * analytics event. It returns Unit as a Kotlin function must.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.Action;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.LambdaBase;
import kotlin.Unit;

/** After the watch-ad button's ad: one more flip for today. */
public final class FlopAdRewardAction extends LambdaBase implements Action {
    public final DiscoverFragment fragment;

    public FlopAdRewardAction(DiscoverFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // When the fragment has no view, for example because the ad finished after the page
        // closed, neither the flip nor the log happens.
        if (fragment.getView() != null) {
            fragment.getViewModel().updateFlopCount(1);
            Analytics.Companion.logEvent(Analytics.source, "Discover_Flop_AdReward_get");
        }
        return Unit.INSTANCE;
    }
}
