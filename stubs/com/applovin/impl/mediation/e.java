// Stand-in for an AppLovin SDK internal mediation class (shrunk name, not served by a registry); b records the adapter initialization result.
package com.applovin.impl.mediation;

import com.applovin.impl.fi;
import com.applovin.mediation.adapter.MaxAdapter;

public class e {
    public static void b(fi adapter, MaxAdapter.InitializationStatus status, String message) {
        adapter.status = status;
        adapter.message = message;
    }
}
