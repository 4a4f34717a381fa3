// Stand-in for the Smaato SDK's GDPR location check (not served by a registry): no consent is asked
// for (no ad server).
package com.smaato.sdk.core.locationaware;

public class LocationAwareGdprImpl {
    public void checkConsentCountry() {
    }
}
