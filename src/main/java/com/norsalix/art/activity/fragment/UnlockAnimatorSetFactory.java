/*
 * Singleton producer that returns a new empty AnimatorSet on each call. It backs
 * DailyBadgeFragment's unlock animator lazy delegate.
 */
package com.norsalix.art.activity.fragment;

import android.animation.AnimatorSet;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;

public final class UnlockAnimatorSetFactory extends LambdaBase implements Producer {
    public static final UnlockAnimatorSetFactory INSTANCE = new UnlockAnimatorSetFactory();

    @Override
    public final Object invoke() {
        return new AnimatorSet();
    }

    public UnlockAnimatorSetFactory() {
        super(0);
    }
}
