/*
 * Produces an AndroidDeveloperConsentRepository on each invoke call from a
 * DeveloperConsentDataSource resolved out of the registry handed to the constructor. The data
 * source need only be registered before invoke runs.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource;
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository;
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository;

import org.jetbrains.annotations.NotNull;

final class DeveloperConsentRepositoryFactory extends LambdaBase<DeveloperConsentRepository> implements Producer<DeveloperConsentRepository> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final DeveloperConsentRepository invoke() {
        // A null registry would surface here as a NullPointerException, not in the constructor,
        // which stores the registry without checking it.
        return new AndroidDeveloperConsentRepository((DeveloperConsentDataSource) registry.resolveService(new ServiceKey("", TypeReferences.of(DeveloperConsentDataSource.class))));
    }

    public DeveloperConsentRepositoryFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
