/*
 * Hands out the Dispatcher returned by the module's ioDispatcher on invoke; which dispatcher that
 * is gets decided entirely inside that method.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.Dispatcher;
import com.ixvonix.lib.LambdaBase;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$4 extends LambdaBase<Dispatcher> implements NoArgFunction<Dispatcher> {
    /**
     * Captured at construction and read on every invoke.
     */
    public final UnityAdsModule $moduleInstance;

    public ServiceProvider$initialize$1$4(UnityAdsModule unityAdsModule) {
        super(0);
        this.$moduleInstance = unityAdsModule;
    }

    @Override
    @NotNull
    public final Dispatcher invoke() {
        return this.$moduleInstance.ioDispatcher();
    }
}
