/*
 * Provides the LegacyUserConsentDataSource by resolving the FlattenerRulesUseCase named
 * legacy_privacy_rules and the JsonStorage named PRIVATE from the captured registry, then
 * constructing a new AndroidLegacyUserConsentDataSource with them on each invoke.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource;
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource;
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase;
import com.unity3d.services.core.misc.JsonStorage;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$44 extends LambdaBase<LegacyUserConsentDataSource> implements NoArgFunction<LegacyUserConsentDataSource> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$44(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final LegacyUserConsentDataSource invoke() {
        // The developer consent source is given the PUBLIC storage, but this one is bound to the
        // PRIVATE JsonStorage entry; swapping the names would point it at the other key.
        return new AndroidLegacyUserConsentDataSource((FlattenerRulesUseCase) this.$this_registry.resolveService(new ServiceKey("legacy_privacy_rules", ClassReflection.kotlinClass(FlattenerRulesUseCase.class))), (JsonStorage) this.$this_registry.resolveService(new ServiceKey("PRIVATE", ClassReflection.kotlinClass(JsonStorage.class))));
    }
}
