/*
 * Exposes the module's ISDKDispatchers through a zero-argument factory; several factories in this
 * set resolve ISDKDispatchers as a dependency.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$5 extends LambdaBase<ISDKDispatchers> implements NoArgFunction<ISDKDispatchers> {
    public final UnityAdsModule $moduleInstance;

    public ServiceProvider$initialize$1$5(UnityAdsModule unityAdsModule) {
        super(0);
        this.$moduleInstance = unityAdsModule;
    }

    @Override
    @NotNull
    public final ISDKDispatchers invoke() {
        // Nothing is cached here; each invoke returns what sdkDispatchers yields.
        return this.$moduleInstance.sdkDispatchers();
    }
}
