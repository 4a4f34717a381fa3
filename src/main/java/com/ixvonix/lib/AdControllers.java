package com.ixvonix.lib;

/** Makes a screen's {@link AdController}. */
public final class AdControllers {
    /** The controller the reward screens share. */
    public static final LazyValue<AdController> sharedController = Lazies.lazy(AdController::new);

    private AdControllers() {
    }

    public static AdController create() {
        return new AdController();
    }
}
