/*
 * Produces a GetAdRequestPolicy, typed as GetRequestPolicy, from the registry's SessionRepository.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.GetAdRequestPolicy;
import com.unity3d.ads.core.domain.GetRequestPolicy;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$88 extends LambdaBase<GetRequestPolicy> implements Producer<GetRequestPolicy> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$88(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final GetRequestPolicy invoke() {
        // The Refresh producer asks for GetRequestPolicy under the name ad_req. Whether this
        // producer is the one stored under that name is set where it is registered, not in this
        // class.
        return new GetAdRequestPolicy((SessionRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(SessionRepository.class))));
    }
}
