/*
 * Produces a Scope but hands the construction to UnityAdsModule.initCoroutineScope instead of
 * building it here. The module and the registry are both fixed at construction and are used only
 * when invoke runs.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.JobHandle;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.Scope;
import com.ixvonix.lib.ScopeHandler;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;

/* Builds the SDK scope through the module from the dispatchers, the "sdk" handler and the "public_job" job. */
final class CoroutineScopeFactory extends LambdaBase<Scope> implements Producer<Scope> {
    public final UnityAdsModule module;
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final Scope invoke() {
        // Dependencies resolve in argument order: dispatchers, then handler, then job, all before
        // initCoroutineScope is entered. If any lookup throws, the module method is never called.
        return this.module.initCoroutineScope((ISDKDispatchers) registry.resolveService(new ServiceKey("", TypeReferences.of(ISDKDispatchers.class))), (ScopeHandler) registry.resolveService(new ServiceKey("sdk", TypeReferences.of(ScopeHandler.class))), (JobHandle) registry.resolveService(new ServiceKey("public_job", TypeReferences.of(JobHandle.class))));
    }

    public CoroutineScopeFactory(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.module = unityAdsModule;
        this.registry = servicesRegistry;
    }
}
