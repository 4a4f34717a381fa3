/*
 * Produces an AndroidLegacyUserConsentRepository each time invoke is called. It is backed by a
 * LegacyUserConsentDataSource resolved from the registry field.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource;
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository;
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository;

import org.jetbrains.annotations.NotNull;

final class LegacyUserConsentRepositoryFactory extends LambdaBase<LegacyUserConsentRepository> implements Producer<LegacyUserConsentRepository> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final LegacyUserConsentRepository invoke() {
        // The key's type reference and the cast name the same class. A mismatch can only come from
        // a registry entry holding another type, which throws ClassCastException.
        return new AndroidLegacyUserConsentRepository((LegacyUserConsentDataSource) registry.resolveService(new ServiceKey("", TypeReferences.of(LegacyUserConsentDataSource.class))));
    }

    public LegacyUserConsentRepositoryFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
