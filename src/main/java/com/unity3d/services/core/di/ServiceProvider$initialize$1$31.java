/*
 * Supplies a NativeConfiguration on demand by delegating to the captured UnityAdsModule, which
 * computes nothing here, so each invoke returns whatever defaultNativeConfiguration builds.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.LambdaBase;

import gatewayprotocol.v1.NativeConfigurationOuterClass;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$31 extends LambdaBase<NativeConfigurationOuterClass.NativeConfiguration> implements NoArgFunction<NativeConfigurationOuterClass.NativeConfiguration> {
    /**
     * Module held from construction; invoke calls it lazily.
     */
    public final UnityAdsModule $moduleInstance;

    public ServiceProvider$initialize$1$31(UnityAdsModule unityAdsModule) {
        super(0);
        this.$moduleInstance = unityAdsModule;
    }

    @Override
    @NotNull
    public final NativeConfigurationOuterClass.NativeConfiguration invoke() {
        return this.$moduleInstance.defaultNativeConfiguration();
    }
}
