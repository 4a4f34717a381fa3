// Stand-in for the app's banner ad view (it hosts the ad SDKs' banners, which are not rebuilt):
// an empty frame that follows its screen's lifecycle and loads nothing. No network connection.
package com.norsalix.art.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;

public class BannerAdView extends FrameLayout implements DefaultLifecycleObserver {
    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
