// Stand-in for the Smaato SDK's ad repository (not served by a registry); o is its posted step
// (shrunk name kept): the listener hears the repository's last loaded ad (none until one loads).
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkRepository {
    public static Object lastAd;

    @SuppressWarnings("unchecked")
    public static void o(Consumer listener) {
        listener.accept(lastAd);
    }
}
