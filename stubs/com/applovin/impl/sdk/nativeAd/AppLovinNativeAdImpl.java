// Stand-in for the AppLovin SDK native ad (not served by a registry); c (shrunk name) takes up an asset and hands back its value.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl;

import java.util.ArrayList;
import java.util.List;

public class AppLovinNativeAdImpl {
    public final List<tl> assets = new ArrayList<>();

    public static Object c(AppLovinNativeAdImpl ad, tl asset) {
        ad.assets.add(asset);
        return asset.value;
    }
}
