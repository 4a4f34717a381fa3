// Stand-in for the AppLovin MAX SDK's AppLovinSdk (not rebuilt here): the mediation debugger
// opens as a state (no screen, no network).
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private boolean mediationDebuggerShown;

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void showMediationDebugger() {
        mediationDebuggerShown = true;
    }

    public synchronized boolean isMediationDebuggerShown() {
        return mediationDebuggerShown;
    }
}
