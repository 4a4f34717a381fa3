// Stand-in for the Vungle SDK impression tracker (not served by a registry).
package com.vungle.ads.internal;

import android.view.View;

public class ImpressionTracker {
    public interface ImpressionListener {
        void onImpression(View view);
    }
}
