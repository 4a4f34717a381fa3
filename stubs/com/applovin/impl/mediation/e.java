// Stand-in for an AppLovin SDK internal mediation class (shrunk name, not served by a registry); b takes
// the adapter initialization result (no mediated network is set up here, so nothing waits on it).
package com.applovin.impl.mediation;

import com.applovin.impl.fi;
import com.applovin.mediation.adapter.MaxAdapter;

public class e {
    public static void b(fi adapter, MaxAdapter.InitializationStatus status, String message) {
    }
}
