// Stand-in for the Vungle SDK's banner ad (not served by a registry): it keeps whether it is playing.
package com.vungle.ads.internal;

public class BannerAdImpl {
    public boolean playing;
}
