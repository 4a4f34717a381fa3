// Stand-in for the Google Play services cloud-messaging RPC's request table (bundled under
// com.ixvonix.lib): the requests still waiting for an answer, by id.
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Map;

public final class RequestTracker {
    public final Map<String, Object> pendingRequests = new HashMap<>();
}
