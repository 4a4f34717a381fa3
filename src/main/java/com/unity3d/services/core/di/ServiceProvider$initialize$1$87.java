/*
 * Creates CommonSetInitializationState from the registry's SessionRepository; the
 * GetInitializationState producer resolves that same key.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.CommonSetInitializationState;
import com.unity3d.ads.core.domain.SetInitializationState;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$87 extends LambdaBase<SetInitializationState> implements Producer<SetInitializationState> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$87(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final SetInitializationState invoke() {
        // The constructor touches no service, so SessionRepository is looked up only when a caller
        // asks for SetInitializationState, and again on every later call.
        return new CommonSetInitializationState((SessionRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(SessionRepository.class))));
    }
}
