// Stand-in for the ad networks behind the app's ad loaders (AppLovin MAX and its mediated SDKs),
// which are not rebuilt here. Nothing goes to the network: a load reports an ad (or no fill when
// fill is off) on the main looper, and showing an ad reports shown, rewarded and closed at once.
package com.norsalix.art.ad.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.properties.ClientProperties;

public final class StandInAdNetwork {
    /** Whether loads find an ad; tests turn it off to see the no-fill path. */
    public static boolean fill = true;
    /** How many ads were shown so far. */
    public static int shownCount;

    public interface LoadListener {
        void onLoaded(Object ad);

        void onFailed(String adSource);
    }

    public interface ShowListener {
        void onShown();

        void onRewarded();

        void onClosed();
    }

    private StandInAdNetwork() {
    }

    /** Starts the networks' SDKs on the app's context; Unity Ads builds its services (ServiceProvider). */
    public static boolean initialize(Context context) {
        ClientProperties.setApplicationContext(context.getApplicationContext());
        return ServiceProvider.INSTANCE.initialize() != null;
    }

    public static void load(Activity activity, String placement, LoadListener listener) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                listener.onLoaded(placement);
            } else {
                listener.onFailed("standin");
            }
        });
    }

    public static void show(Activity activity, Object ad, ShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            shownCount++;
            listener.onShown();
            listener.onRewarded();
            listener.onClosed();
        });
    }
}
