/*
 * Produces the CoroutineScope that UnityAdsModule.getTokenCoroutineScope builds from three inputs,
 * all resolved from the registry at invoke time: the SDK dispatchers, the exception handler named
 * sdk and the Job named public_job.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;

final class TokenCoroutineScopeProvider extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
    /**
     * This module creates the scope; the provider only gathers its three inputs and forwards them.
     */
    public final UnityAdsModule module;
    public final ServicesRegistry registry;

    public TokenCoroutineScopeProvider(final UnityAdsModule module, final ServicesRegistry registry) {
        super(0);
        this.module = module;
        this.registry = registry;
    }

    @NotNull
    @Override
    public final CoroutineScope invoke() {
        // The sdk and public_job keys are the same ones TransactionCoroutineScopeProvider uses, so
        // both scopes are built from the same registered handler and Job entries.
        return this.module.getTokenCoroutineScope((ISDKDispatchers) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ISDKDispatchers.class))), (CoroutineExceptionHandler) this.registry.resolveService(new ServiceKey("sdk", Reflection.getOrCreateKotlinClass(CoroutineExceptionHandler.class))), (Job) this.registry.resolveService(new ServiceKey("public_job", Reflection.getOrCreateKotlinClass(Job.class))));
    }
}
