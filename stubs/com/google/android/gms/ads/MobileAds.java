// Stand-in for the Google Mobile Ads SDK's MobileAds (not rebuilt here): the ad inspector opens as
// a state (no screen, no network); closing it, as its user would, reports to the listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static OnAdInspectorClosedListener openInspector;

    private MobileAds() {
    }

    public static synchronized void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        openInspector = listener;
    }

    public static synchronized boolean isAdInspectorOpen() {
        return openInspector != null;
    }

    /** The user leaves the inspector. */
    public static void closeAdInspector() {
        OnAdInspectorClosedListener listener;
        synchronized (MobileAds.class) {
            listener = openInspector;
            openInspector = null;
        }
        if (listener != null) {
            listener.onAdInspectorClosed(null);
        }
    }
}
