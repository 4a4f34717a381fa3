// Stand-in for the Vungle (Liftoff) SDK's full-screen ad (not served by a registry): it keeps
// whether it is playing.
package com.vungle.ads;

public class BaseFullscreenAd {
    public boolean playing;
}
