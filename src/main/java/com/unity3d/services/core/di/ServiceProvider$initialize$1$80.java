/*
 * Produces CommonGetAdObject, the GetAdObject implementation, from the AdRepository held in the
 * registry.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.repository.AdRepository;
import com.unity3d.ads.core.domain.CommonGetAdObject;
import com.unity3d.ads.core.domain.GetAdObject;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$80 extends LambdaBase<GetAdObject> implements Producer<GetAdObject> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$80(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final GetAdObject invoke() {
        // The Show producer also resolves AdRepository with the same class key, so both use cases
        // get whatever the registry returns for that key.
        return new CommonGetAdObject((AdRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(AdRepository.class))));
    }
}
