package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/** Purchases of the player. Play Billing is not part of this build, so nothing is purchased. */
public final class BillingViewModel extends ViewModel {
    public boolean isPurchased() {
        return false;
    }
}
