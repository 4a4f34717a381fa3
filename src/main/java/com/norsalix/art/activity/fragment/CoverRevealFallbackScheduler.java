/*
 * Runs from LuckyFlopDialog's Glide onLoadFailed callback. It posts CoverHideRunnable on the front
 * cover view 300 ms later, so the front, which now shows the error drawable, is revealed even if
 * the flip has not reached its halfway point. It returns Unit, and the method throws if the
 * binding is unset.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.DialogLuckyFlopLayoutBinding;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.NullChecks;
import kotlin.Unit;

public final class CoverRevealFallbackScheduler extends LambdaBase implements NoArgFunction {
    public final LuckyFlopDialog dialog;

    public CoverRevealFallbackScheduler(LuckyFlopDialog luckyFlopDialog) {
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
            // Posting on the view runs the swap on the main thread through that view's message
            // queue after 300 ms.
            coverView.postDelayed(new CoverHideRunnable(this.dialog), 300);
            return Unit.INSTANCE;
        }
    }
}
