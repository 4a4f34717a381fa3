/*
 * Adapts a ServicesRegistry into a Producer of BoldExperimentHandler. The constructor stores the
 * registry, and each invoke call looks the dependencies up in it by name and type and builds a new
 * handler.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Dispatcher;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.datasource.ByteStringDataSource;
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler;
import com.unity3d.ads.core.domain.BoldExperimentHandler;

import org.jetbrains.annotations.NotNull;

/* Creates the BoldExperimentHandler from the gateway cache store and the IO dispatcher. */
final class BoldExperimentHandlerFactory extends LambdaBase<BoldExperimentHandler> implements Producer<BoldExperimentHandler> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final BoldExperimentHandler invoke() {
        // Lookups run left to right, so the data source is resolved before the dispatcher. A
        // registry value of another type fails at its cast with ClassCastException.
        return new AndroidBoldExperimentHandler((ByteStringDataSource) registry.resolveService(new ServiceKey("gateway_cache.pb", TypeReferences.of(ByteStringDataSource.class))), (Dispatcher) registry.resolveService(new ServiceKey("io_dispatcher", TypeReferences.of(Dispatcher.class))));
    }

    public BoldExperimentHandlerFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
