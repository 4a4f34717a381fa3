// Stand-in for the Smaato SDK's DNS-versioned resource cache (not served by a registry); b is its
// posted clearing step (shrunk name kept): nothing is cached (no network).
package com.smaato.sdk.core.dnsbasedresource;

public class VersionBasedDnsResourceCache {
    public static void b(VersionBasedDnsResourceCache cache) {
    }
}
