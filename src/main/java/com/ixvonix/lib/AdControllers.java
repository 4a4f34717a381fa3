package com.ixvonix.lib;

/** Makes a screen's {@link AdController}; the reward screens share one. */
public final class AdControllers {
    public static final LazyValue<AdController> sharedController = Lazies.lazy(AdController::new);

    private AdControllers() {
    }

    public static AdController create() {
        return new AdController();
    }
}
