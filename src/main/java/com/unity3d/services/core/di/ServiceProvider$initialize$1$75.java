/*
 * Assembles AndroidSendDiagnosticEvent from the DiagnosticEventRepository and the
 * GetDiagnosticEventRequest held in the registry. Several other producers here resolve
 * SendDiagnosticEvent as a dependency, including those for Show, CacheFile, ClearCache,
 * GetIsFileCache and the web-view client error diagnostics.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$75 extends LambdaBase<SendDiagnosticEvent> implements Producer<SendDiagnosticEvent> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$75(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final SendDiagnosticEvent invoke() {
        // Following Java's left-to-right argument order, the repository is resolved before the
        // request builder.
        return new AndroidSendDiagnosticEvent((DiagnosticEventRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(DiagnosticEventRepository.class))), (GetDiagnosticEventRequest) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GetDiagnosticEventRequest.class))));
    }
}
