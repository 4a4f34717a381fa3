package com.norsalix.art;

import android.app.Application;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.AlertingConfig;
import com.ixvonix.lib.ChannelLocalConfigurer;
import com.ixvonix.lib.BillingViewModel;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/** The app: asks for the remote config and the player's purchases, and starts the ads, when it starts. */
public class PaintingApplication extends Application {
    private static PaintingApplication instance;
    /** Set where decorative animations must not run (e.g. on low-end devices). */
    public static boolean disableAnimations;
    /** Search cells show no GIF previews (low-end devices). */
    public static boolean isGifPreviewDisabled;
    /** True while none of the app's screens is in the foreground. */
    public static boolean isInBackground;

    /** The task detail dialog lists recommended pictures under the preview (the flavour's recommend switch). */
    public static boolean isRecommendListEnabled() {
        return com.ixvonix.lib.FeatureFlags.recommendEnabled.getValue();
    }
    /** Painting effects are off on this device. */
    public static boolean disableEffects;
    /** The player has a premium subscription (set from the purchases the store reports). */
    public static boolean isPremiumUser;

    /** Treated as a low-end (secondary) device: animations, effects and GIF previews are off. */
    public static boolean isSecondaryDevice;

    public void treatAsSecondDevice(boolean secondary) {
        isSecondaryDevice = secondary;
        disableAnimations = secondary;
        disableEffects = secondary;
        isGifPreviewDisabled = secondary;
    }

    public static PaintingApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        synchronized (com.ixvonix.lib.AppContextHolder.lock) {
            com.ixvonix.lib.AppContextHolder.appContext = this;
        }
        FirebaseRemoteConfigManager.Companion.getInstance(this).fetch();
        BillingViewModel.refreshPurchases(this);
        AdManager.initialize(this);
        AlertingConfig.alerting(this, new ChannelLocalConfigurer());
    }
}
