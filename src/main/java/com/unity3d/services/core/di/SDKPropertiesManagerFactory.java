/*
 * Supplies a new AndroidSDKPropertiesManager, typed as SDKPropertiesManager, on every invoke of
 * the stateless shared INSTANCE, with no registry or module dependency.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager;
import com.unity3d.ads.core.data.manager.SDKPropertiesManager;

import org.jetbrains.annotations.NotNull;

final class SDKPropertiesManagerFactory extends LambdaBase<SDKPropertiesManager> implements Producer<SDKPropertiesManager> {
    public static final SDKPropertiesManagerFactory INSTANCE = new SDKPropertiesManagerFactory();

    @Override
    @NotNull
    public final SDKPropertiesManager invoke() {
        // Each call constructs a separate manager; INSTANCE itself is the only shared object.
        return new AndroidSDKPropertiesManager();
    }

    public SDKPropertiesManagerFactory() {
        super(0);
    }
}
