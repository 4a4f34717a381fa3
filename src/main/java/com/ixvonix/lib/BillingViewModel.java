package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/**
 * The player's purchases. Play Billing is not rebuilt here: the player owns nothing.
 */
public class BillingViewModel extends ViewModel {
    public boolean isPurchased() {
        return false;
    }
}
