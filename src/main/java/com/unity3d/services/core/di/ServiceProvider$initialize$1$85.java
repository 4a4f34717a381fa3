/*
 * Builds CommonGetInitializationState on top of the registry's SessionRepository.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.CommonGetInitializationState;
import com.unity3d.ads.core.domain.GetInitializationState;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$85 extends LambdaBase<GetInitializationState> implements Producer<GetInitializationState> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$85(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final GetInitializationState invoke() {
        // The SetInitializationState producer resolves this same SessionRepository key, so both
        // use cases work through the repository the registry returns for it. Whether that is one
        // shared instance is up to the registry.
        return new CommonGetInitializationState((SessionRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(SessionRepository.class))));
    }
}
