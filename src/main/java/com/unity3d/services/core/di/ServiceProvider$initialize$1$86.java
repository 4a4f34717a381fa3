/*
 * Supplies CommonGetIsFileCache, the GetIsFileCache implementation, built from the CacheRepository
 * and SendDiagnosticEvent found in the registry.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.repository.CacheRepository;
import com.unity3d.ads.core.domain.CommonGetIsFileCache;
import com.unity3d.ads.core.domain.GetIsFileCache;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$86 extends LambdaBase<GetIsFileCache> implements Producer<GetIsFileCache> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$86(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final GetIsFileCache invoke() {
        // It takes the same dependency pair as the CacheFile and ClearCache producers. The
        // repository is resolved first, then the diagnostics sender, and each invoke yields a
        // separate CommonGetIsFileCache.
        return new CommonGetIsFileCache((CacheRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(CacheRepository.class))), (SendDiagnosticEvent) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(SendDiagnosticEvent.class))));
    }
}
