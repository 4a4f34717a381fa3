/*
 * Singleton producer that returns a new empty AnimatorSet on each call. It backs
 * DailyBadgeFragment's light animator lazy delegate.
 */
package com.norsalix.art.activity.fragment;

import android.animation.AnimatorSet;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;

public final class LightAnimatorSetFactory extends LambdaBase implements Producer {
    public static final LightAnimatorSetFactory INSTANCE = new LightAnimatorSetFactory();

    @Override
    public final Object invoke() {
        return new AnimatorSet();
    }

    public LightAnimatorSetFactory() {
        super(0);
    }
}
