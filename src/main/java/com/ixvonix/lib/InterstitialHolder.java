package com.ixvonix.lib;

/** The interstitial controller shared by the tab pages. */
public final class InterstitialHolder {
    public static final LazyValue<InterstitialController> instance = Lazies.lazy(InterstitialController::new);

    private InterstitialHolder() {
    }
}
