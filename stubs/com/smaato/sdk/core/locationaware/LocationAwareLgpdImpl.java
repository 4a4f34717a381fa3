// Stand-in for the Smaato SDK's LGPD location check (not served by a registry): the consent country
// is the device's locale country.
package com.smaato.sdk.core.locationaware;

import java.util.Locale;

public class LocationAwareLgpdImpl {
    public String consentCountry;

    public void checkConsentCountry() {
        consentCountry = Locale.getDefault().getCountry();
    }
}
