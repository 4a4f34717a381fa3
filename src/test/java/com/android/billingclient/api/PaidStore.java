package com.android.billingclient.api;

/** Test-only switch of the billing stand-in: while on, purchase flows go through (paid). */
public final class PaidStore {
    private PaidStore() {
    }

    public static void set(boolean paid) {
        BillingClient.paid = paid;
    }

    /** Runs the purchase with the store paid, then switches it back to unpaid. */
    public static void paying(Runnable purchase) {
        set(true);
        try {
            purchase.run();
        } finally {
            set(false);
        }
    }
}
