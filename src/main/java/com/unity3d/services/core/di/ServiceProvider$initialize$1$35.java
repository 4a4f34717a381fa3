/*
 * Assembles an HttpClient through the module's provideHttpClient, which takes five dependencies
 * pulled from the captured ServicesRegistry: a ConfigFileFromLocalStorage, an
 * AlternativeFlowReader, ISDKDispatchers, a SendDiagnosticEvent and a Context. All five lookups
 * happen inside invoke, so each must resolve at that moment, and a failure in any lookup stops the
 * client from being built.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.configuration.AlternativeFlowReader;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.services.core.domain.ISDKDispatchers;
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage;
import com.unity3d.services.core.network.core.HttpClient;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$35 extends LambdaBase<HttpClient> implements NoArgFunction<HttpClient> {
    public final UnityAdsModule $moduleInstance;
    /**
     * Source of all five dependencies.
     */
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$35(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.$moduleInstance = unityAdsModule;
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final HttpClient invoke() {
        // Arguments are resolved left to right, so if any lookup throws, the lookups after it are
        // never attempted.
        return this.$moduleInstance.provideHttpClient((ConfigFileFromLocalStorage) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(ConfigFileFromLocalStorage.class))), (AlternativeFlowReader) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(AlternativeFlowReader.class))), (ISDKDispatchers) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(ISDKDispatchers.class))), (SendDiagnosticEvent) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(SendDiagnosticEvent.class))), (Context) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(Context.class))));
    }
}
