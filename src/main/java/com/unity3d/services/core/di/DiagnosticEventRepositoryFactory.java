/*
 * Produces an AndroidDiagnosticEventRepository on each invoke call, giving it a CoroutineTimer
 * resolved from the registry stored by the constructor.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.ads.core.utils.CoroutineTimer;

import org.jetbrains.annotations.NotNull;

final class DiagnosticEventRepositoryFactory extends LambdaBase<DiagnosticEventRepository> implements Producer<DiagnosticEventRepository> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final DiagnosticEventRepository invoke() {
        // The timer is looked up at call time, not at construction, so it only has to be
        // registered before the first invoke.
        return new AndroidDiagnosticEventRepository((CoroutineTimer) registry.resolveService(new ServiceKey("", TypeReferences.of(CoroutineTimer.class))));
    }

    public DiagnosticEventRepositoryFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
