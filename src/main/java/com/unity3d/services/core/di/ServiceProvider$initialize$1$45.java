/*
 * Returns a new AndroidLifecycleDataSource as the LifecycleDataSource, with no dependencies to
 * resolve.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource;
import com.unity3d.ads.core.data.datasource.LifecycleDataSource;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$45 extends LambdaBase<LifecycleDataSource> implements NoArgFunction<LifecycleDataSource> {
    /**
     * Stateless, so one shared static instance can be reused as the factory.
     */
    public static final ServiceProvider$initialize$1$45 INSTANCE = new ServiceProvider$initialize$1$45();

    public ServiceProvider$initialize$1$45() {
        super(0);
    }

    @Override
    @NotNull
    public final LifecycleDataSource invoke() {
        // Each call allocates a new instance.
        return new AndroidLifecycleDataSource();
    }
}
