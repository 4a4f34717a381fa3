// Stand-in for the Maticoo SDK's ad manager base (not served by a registry); a is the SDK's posted
// load-timeout step (shrunk name kept): no load is pending, so nothing times out.
package com.maticoo.sdk.core;

public abstract class AbstractAdsManager {
    public static void a(AbstractAdsManager manager) {
    }
}
