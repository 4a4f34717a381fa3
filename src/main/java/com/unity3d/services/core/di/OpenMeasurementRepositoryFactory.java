/*
 * Keeps the ServicesRegistry given at construction. On each invoke it resolves a Dispatcher and an
 * OmidManager from that registry to build a new AndroidOpenMeasurementRepository.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Dispatcher;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.manager.OmidManager;
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository;
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository;

import org.jetbrains.annotations.NotNull;

/* Creates the OpenMeasurementRepository on the main dispatcher. */
final class OpenMeasurementRepositoryFactory extends LambdaBase<OpenMeasurementRepository> implements Producer<OpenMeasurementRepository> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final OpenMeasurementRepository invoke() {
        // Uses the "main_dispatcher" key, unlike the "io_dispatcher" key used by the cache,
        // session and Bold experiment factories. Changing the name changes which registered
        // Dispatcher is passed in.
        return new AndroidOpenMeasurementRepository((Dispatcher) registry.resolveService(new ServiceKey("main_dispatcher", TypeReferences.of(Dispatcher.class))), (OmidManager) registry.resolveService(new ServiceKey("", TypeReferences.of(OmidManager.class))));
    }

    public OpenMeasurementRepositoryFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
