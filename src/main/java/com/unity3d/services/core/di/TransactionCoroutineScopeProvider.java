/*
 * Obtains a CoroutineScope from UnityAdsModule.transactionCoroutineScope. It feeds that method the
 * ISDKDispatchers, the CoroutineExceptionHandler named sdk and the Job named public_job, each
 * looked up in the registry at invoke time.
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

final class TransactionCoroutineScopeProvider extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
    /**
     * Supplies the factory method that builds the scope; the provider adds nothing of its own to
     * the result.
     */
    public final UnityAdsModule module;
    public final ServicesRegistry registry;

    public TransactionCoroutineScopeProvider(final UnityAdsModule module, final ServicesRegistry registry) {
        super(0);
        this.module = module;
        this.registry = registry;
    }

    @NotNull
    @Override
    public final CoroutineScope invoke() {
        // Apart from the module method called, this mirrors TokenCoroutineScopeProvider, so the
        // two scopes differ only in what those methods do with the same inputs.
        return this.module.transactionCoroutineScope((ISDKDispatchers) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ISDKDispatchers.class))), (CoroutineExceptionHandler) this.registry.resolveService(new ServiceKey("sdk", Reflection.getOrCreateKotlinClass(CoroutineExceptionHandler.class))), (Job) this.registry.resolveService(new ServiceKey("public_job", Reflection.getOrCreateKotlinClass(Job.class))));
    }
}
