/*
 * Supplies a CacheDataSource backed by a new AndroidLocalCacheDataSource, needing nothing from the
 * registry or module.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource;
import com.unity3d.ads.core.data.datasource.CacheDataSource;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$46 extends LambdaBase<CacheDataSource> implements NoArgFunction<CacheDataSource> {
    /**
     * Holds no state, so a single static instance is enough.
     */
    public static final ServiceProvider$initialize$1$46 INSTANCE = new ServiceProvider$initialize$1$46();

    public ServiceProvider$initialize$1$46() {
        super(0);
    }

    @Override
    @NotNull
    public final CacheDataSource invoke() {
        // A sibling factory returns the remote variant of the same type.
        return new AndroidLocalCacheDataSource();
    }
}
