// Stand-in for the Smaato SDK's DNS-versioned resource cache (not served by a registry); b is its
// posted step (shrunk name kept): it clears the cached resources.
package com.smaato.sdk.core.dnsbasedresource;

import java.util.HashMap;
import java.util.Map;

public class VersionBasedDnsResourceCache {
    public final Map<String, String> resources = new HashMap<>();

    public static void b(VersionBasedDnsResourceCache cache) {
        cache.resources.clear();
    }
}
