// Stand-in for the app's banner ad view (the ad SDKs' banners it hosts are not rebuilt): an empty
// frame that follows its screen's lifecycle and loads nothing. No network connection.
package com.norsalix.art.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;

/** The place of a banner ad; screens add it to their lifecycle so it follows their resume and pause. */
public class BannerAdView extends FrameLayout implements DefaultLifecycleObserver {
    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
