/*
 * Runs from LuckyFlopDialog's Glide onResourceReady callback. It posts CoverHideRunnable on the
 * front cover view 300 ms after the image is ready, revealing it whether or not the flip's own
 * halfway swap has happened yet. It returns Unit, and the method throws if the binding is unset.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.DialogLuckyFlopLayoutBinding;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.NullChecks;
import kotlin.Unit;

public final class CoverRevealScheduler extends LambdaBase implements NoArgFunction {
    public final LuckyFlopDialog dialog;

    public CoverRevealScheduler(LuckyFlopDialog luckyFlopDialog) {
        super(0);
        this.dialog = luckyFlopDialog;
    }

    @Override
    public final Object invoke() {
        DialogLuckyFlopLayoutBinding currentBinding = this.dialog.binding;
        if (currentBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        } else {
            View coverView = currentBinding.ivCoverLoadFinish;
            coverView.postDelayed(new CoverHideRunnable(this.dialog), 300);
            return Unit.INSTANCE;
        }
    }
}
