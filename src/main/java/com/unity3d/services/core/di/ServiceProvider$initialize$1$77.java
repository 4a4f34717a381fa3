/*
 * Wires the Show use case: AndroidShow receives the AdRepository, the GameServerIdReader and the
 * SendDiagnosticEvent use case, each fetched from the registry at invoke time. Only the registry
 * reference is kept between calls.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.configuration.GameServerIdReader;
import com.unity3d.ads.core.data.repository.AdRepository;
import com.unity3d.ads.core.domain.AndroidShow;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.Show;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$77 extends LambdaBase<Show> implements Producer<Show> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$77(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final Show invoke() {
        // All three arguments are evaluated, left to right, before the constructor runs, so if any
        // lookup or cast throws, AndroidShow is never constructed.
        return new AndroidShow((AdRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(AdRepository.class))), (GameServerIdReader) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GameServerIdReader.class))), (SendDiagnosticEvent) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(SendDiagnosticEvent.class))));
    }
}
