/*
 * Provides the remote CacheDataSource: a new AndroidRemoteCacheDataSource built on the HttpClient
 * resolved from the captured registry.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource;
import com.unity3d.ads.core.data.datasource.CacheDataSource;
import com.unity3d.services.core.network.core.HttpClient;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$49 extends LambdaBase<CacheDataSource> implements NoArgFunction<CacheDataSource> {
    /**
     * Held for the deferred lookup.
     */
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$49(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final CacheDataSource invoke() {
        // The HttpClient is looked up at invoke time, so it must be resolvable by then; a result
        // that is not an HttpClient fails the cast.
        return new AndroidRemoteCacheDataSource((HttpClient) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(HttpClient.class))));
    }
}
