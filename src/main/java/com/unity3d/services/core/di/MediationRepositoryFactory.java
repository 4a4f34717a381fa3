/*
 * Produces an AndroidMediationRepository per invoke call, wiring in the MediationDataSource
 * resolved from the registry the constructor stored.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.datasource.MediationDataSource;
import com.unity3d.ads.core.data.repository.AndroidMediationRepository;
import com.unity3d.ads.core.data.repository.MediationRepository;

import org.jetbrains.annotations.NotNull;

final class MediationRepositoryFactory extends LambdaBase<MediationRepository> implements Producer<MediationRepository> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final MediationRepository invoke() {
        // Makes a single lookup, keyed by the empty-string name and the MediationDataSource type.
        // The @NotNull return holds because the result is a newly created object.
        return new AndroidMediationRepository((MediationDataSource) registry.resolveService(new ServiceKey("", TypeReferences.of(MediationDataSource.class))));
    }

    public MediationRepositoryFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
