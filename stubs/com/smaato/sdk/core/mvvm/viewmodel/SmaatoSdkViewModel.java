// Stand-in for the Smaato SDK's ad view model (not served by a registry): an expired ad is dropped.
package com.smaato.sdk.core.mvvm.viewmodel;

public class SmaatoSdkViewModel {
    public Object ad;
    public boolean expired;

    public void onAdExpired() {
        ad = null;
        expired = true;
    }
}
