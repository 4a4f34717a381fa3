/*
 * Provides the TcfRepository by wrapping a TcfDataSource, resolved from the captured registry, in
 * a new AndroidTcfRepository on each invoke.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.TcfDataSource;
import com.unity3d.ads.core.data.repository.AndroidTcfRepository;
import com.unity3d.ads.core.data.repository.TcfRepository;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$38 extends LambdaBase<TcfRepository> implements NoArgFunction<TcfRepository> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$38(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final TcfRepository invoke() {
        // The data source is fetched through the registry rather than created here, so whichever
        // TcfDataSource is registered under this key is the one wrapped.
        return new AndroidTcfRepository((TcfDataSource) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(TcfDataSource.class))));
    }
}
