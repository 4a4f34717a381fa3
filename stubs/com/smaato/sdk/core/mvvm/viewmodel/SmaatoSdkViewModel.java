// Stand-in for the Smaato SDK's ad view model (not served by a registry): it holds no ad, so an
// expiry drops nothing.
package com.smaato.sdk.core.mvvm.viewmodel;

public class SmaatoSdkViewModel {
    public void onAdExpired() {
    }
}
