/*
 * Supplies CommonClearCache as the ClearCache implementation, built from the registry's
 * CacheRepository and SendDiagnosticEvent.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.repository.CacheRepository;
import com.unity3d.ads.core.domain.ClearCache;
import com.unity3d.ads.core.domain.CommonClearCache;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$79 extends LambdaBase<ClearCache> implements Producer<ClearCache> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$79(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final ClearCache invoke() {
        // Each invoke returns a new CommonClearCache, but its two dependencies are whatever the
        // registry hands back for those keys. Whether they are shared with the other cache use
        // cases is decided by the registry, not here.
        return new CommonClearCache((CacheRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(CacheRepository.class))), (SendDiagnosticEvent) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(SendDiagnosticEvent.class))));
    }
}
