/*
 * Builds the DeveloperConsentDataSource from two registry entries: the FlattenerRulesUseCase named
 * dev_consent_privacy_rules and the JsonStorage named PUBLIC. Both are resolved each time invoke
 * runs, and a new AndroidDeveloperConsentDataSource is created around them.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource;
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource;
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase;
import com.unity3d.services.core.misc.JsonStorage;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$42 extends LambdaBase<DeveloperConsentDataSource> implements NoArgFunction<DeveloperConsentDataSource> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$42(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final DeveloperConsentDataSource invoke() {
        // The rule name matters: the legacy consent factory resolves FlattenerRulesUseCase under
        // legacy_privacy_rules instead, so the two sources are given separate registry entries.
        return new AndroidDeveloperConsentDataSource((FlattenerRulesUseCase) this.$this_registry.resolveService(new ServiceKey("dev_consent_privacy_rules", ClassReflection.kotlinClass(FlattenerRulesUseCase.class))), (JsonStorage) this.$this_registry.resolveService(new ServiceKey("PUBLIC", ClassReflection.kotlinClass(JsonStorage.class))));
    }
}
