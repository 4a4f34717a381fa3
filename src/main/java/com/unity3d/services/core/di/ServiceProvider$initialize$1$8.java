/*
 * Obtains a ScopeHandle by delegating to the UnityAdsModule passed in and handing it three
 * registry services: the ISDKDispatchers, the ContextElement named sdk and the JobHandle named
 * public_job. Unlike most producers here, it captures the module as well as the registry.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.JobHandle;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.ContextElement;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.ScopeHandle;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$8 extends LambdaBase<ScopeHandle> implements Producer<ScopeHandle> {
    public final ServicesRegistry $this_registry;
    /**
     * The module's loadCoroutineScope method does the actual construction; this producer only
     * gathers its arguments, resolved left to right.
     */
    public final UnityAdsModule $moduleInstance;

    public ServiceProvider$initialize$1$8(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.$moduleInstance = unityAdsModule;
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final ScopeHandle invoke() {
        return this.$moduleInstance.loadCoroutineScope((ISDKDispatchers) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(ISDKDispatchers.class))), (ContextElement) this.$this_registry.resolveService(new ServiceKey("sdk", ClassRefs.of(ContextElement.class))), (JobHandle) this.$this_registry.resolveService(new ServiceKey("public_job", ClassRefs.of(JobHandle.class))));
    }
}
