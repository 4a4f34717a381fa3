package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.bg1;
import com.ixvonix.lib.t32;
import com.unity3d.services.core.properties.ClientProperties;

/**
 * Supplies the application Context by reading ClientProperties on each call, not once at
 * construction.
 */
final class ApplicationContextProvider extends t32<Context> implements bg1<Context> {
    public static final ApplicationContextProvider INSTANCE = new ApplicationContextProvider();

    public ApplicationContextProvider() {
        super(0);
    }

    @Override
    public final Context invoke() {
        // Returns whatever ClientProperties holds when invoked, so a context set later is picked
        // up.
        return ClientProperties.getApplicationContext();
    }
}
