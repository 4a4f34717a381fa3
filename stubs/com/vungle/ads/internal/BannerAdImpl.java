// Stand-in for the Vungle SDK's banner ad (not served by a registry).
package com.vungle.ads.internal;

public class BannerAdImpl {
}
