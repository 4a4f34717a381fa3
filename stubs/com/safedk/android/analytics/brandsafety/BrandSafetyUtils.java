// Stand-in for the SafeDK SDK's ad-click detector (not rebuilt here): the app hands it every intent
// it starts; the stand-in keeps nothing.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public final class BrandSafetyUtils {
    private BrandSafetyUtils() {
    }

    public static void detectAdClick(Intent intent, String sdkTag) {
    }
}
