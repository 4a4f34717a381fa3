// Stand-in for the Vungle SDK's native ad (not served by a registry): it keeps whether it is playing.
package com.vungle.ads;

public class NativeAd {
    public boolean playing;
}
