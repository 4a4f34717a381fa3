// Stand-in for the Maticoo SDK's ad manager base (not served by a registry); a is the SDK's posted
// load-timeout step (shrunk name kept): a load still pending when it runs is counted as timed out.
package com.maticoo.sdk.core;

public abstract class AbstractAdsManager {
    public boolean loading;
    public boolean timedOut;

    public static void a(AbstractAdsManager manager) {
        if (manager.loading) {
            manager.loading = false;
            manager.timedOut = true;
        }
    }
}
