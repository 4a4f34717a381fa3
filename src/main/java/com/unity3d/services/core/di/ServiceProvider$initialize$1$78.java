/*
 * Creates CommonCacheFile, the CacheFile implementation, from the CacheRepository and the
 * SendDiagnosticEvent use case in the registry.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.repository.CacheRepository;
import com.unity3d.ads.core.domain.CacheFile;
import com.unity3d.ads.core.domain.CommonCacheFile;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$78 extends LambdaBase<CacheFile> implements Producer<CacheFile> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$78(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final CacheFile invoke() {
        // The ClearCache and GetIsFileCache producers resolve these same two keys, so a change to
        // either service's registration reaches all three cache use cases.
        return new CommonCacheFile((CacheRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(CacheRepository.class))), (SendDiagnosticEvent) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(SendDiagnosticEvent.class))));
    }
}
