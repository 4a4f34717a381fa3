/*
 * Swaps the card back for its front: it hides the cover image and shows the loaded cover image and
 * the shadow border. It can be posted from up to three places: 300 ms after the Glide load
 * succeeds or fails, and halfway through the flip. The first run makes the swap, and later runs
 * set the same visibilities again. The binding is checked before each read, and the method throws
 * through NullChecks.throwUninitialized if it is unset.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.DialogLuckyFlopLayoutBinding;
import com.ixvonix.lib.NullChecks;

/**
 * Hides the card back and shows the loaded cover with its shadow border.
 */
public final class CoverHideRunnable implements Runnable {
    public final LuckyFlopDialog dialog;

    public CoverHideRunnable(LuckyFlopDialog luckyFlopDialog) {
        this.dialog = luckyFlopDialog;
    }

    @Override
    public final void run() {
        DialogLuckyFlopLayoutBinding coverBinding = this.dialog.binding;
        if (coverBinding != null) {
            View coverView = coverBinding.ivCover;
            // GONE also removes the back from layout, so it takes no space under the front.
            coverView.setVisibility(View.GONE);
            DialogLuckyFlopLayoutBinding loadedBinding = this.dialog.binding;
            if (loadedBinding != null) {
                View loadedCoverView = loadedBinding.ivCoverLoadFinish;
                loadedCoverView.setVisibility(View.VISIBLE);
                DialogLuckyFlopLayoutBinding borderBinding = this.dialog.binding;
                if (borderBinding != null) {
                    View borderView = borderBinding.ivShadowBorder;
                    // Returning here is the only path that does not throw; each missing binding
                    // below ends in an exception.
                    borderView.setVisibility(View.VISIBLE);
                    return;
                }
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }
}
