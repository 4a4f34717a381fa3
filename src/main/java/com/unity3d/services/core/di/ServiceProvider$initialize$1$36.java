/*
 * Constructs an AlternativeFlowReader directly, with no module involved, from a
 * ConfigurationReader and a SessionRepository resolved out of the captured registry.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.configuration.AlternativeFlowReader;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.services.core.configuration.ConfigurationReader;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$36 extends LambdaBase<AlternativeFlowReader> implements NoArgFunction<AlternativeFlowReader> {
    /**
     * The only captured state, needed because the dependencies are resolved lazily.
     */
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$36(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final AlternativeFlowReader invoke() {
        // Every invoke call builds a new AlternativeFlowReader and this class keeps no cached
        // copy; the two lookups run in argument order, ConfigurationReader first.
        return new AlternativeFlowReader((ConfigurationReader) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(ConfigurationReader.class))), (SessionRepository) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(SessionRepository.class))));
    }
}
