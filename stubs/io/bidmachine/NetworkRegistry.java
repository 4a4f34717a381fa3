// Stand-in for the BidMachine SDK network registry (not served by a registry); c.b (shrunk names) registers an adapter.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

public class NetworkRegistry {
    public static final List<NetworkAdapter> adapters = new ArrayList<>();

    public static class c {
        public static Object b(NetworkAdapter adapter) {
            adapters.add(adapter);
            return adapter;
        }
    }
}
