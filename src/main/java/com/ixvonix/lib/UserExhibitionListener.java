package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.DiscoverFragment;
import kotlin.Unit;

/** Discover: the exhibition reward state changed (a claim), so the claim button is redrawn. */
public final class UserExhibitionListener extends LambdaBase<Object> implements ClickHandler<Object, Object> {
    public final DiscoverFragment fragment;

    public UserExhibitionListener(DiscoverFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object claimDate) {
        if (fragment.binding != null) {
            DiscoverFragment.refreshRewardState(fragment);
        }
        return Unit.INSTANCE;
    }
}
