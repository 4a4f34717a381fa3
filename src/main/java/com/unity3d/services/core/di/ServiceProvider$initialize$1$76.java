/*
 * Produces AndroidSendWebViewClientErrorDiagnostics, whose only dependency is the
 * SendDiagnosticEvent use case taken from the registry.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$76 extends LambdaBase<SendWebViewClientErrorDiagnostics> implements Producer<SendWebViewClientErrorDiagnostics> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$76(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final SendWebViewClientErrorDiagnostics invoke() {
        // If SendDiagnosticEvent is built through its own producer at this point, that producer's
        // repository and request lookups also run inside this call, so a failure there surfaces
        // here.
        return new AndroidSendWebViewClientErrorDiagnostics((SendDiagnosticEvent) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(SendDiagnosticEvent.class))));
    }
}
