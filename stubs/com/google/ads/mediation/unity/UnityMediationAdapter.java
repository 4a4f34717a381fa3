// Stand-in for the Unity adapter of Google Mobile Ads; a (shrunk name) hands the Unity token on as the bidding signal.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

public class UnityMediationAdapter {
    public static void a(SignalCallbacks callbacks, String token) {
        callbacks.onSuccess(token);
    }
}
