// Stand-in for the Google Mobile Ads bidding signal callbacks.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
