// Stand-in for an AppLovin SDK internal adapter wrapper (shrunk name, not served by a registry): the status its adapter reported.
package com.applovin.impl;

import com.applovin.mediation.adapter.MaxAdapter;

public class fi {
    public MaxAdapter.InitializationStatus status;
    public String message;
}
