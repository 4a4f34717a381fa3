/*
 * Wraps a ServicesRegistry as a Producer of CacheRepository. Each invoke call resolves four
 * dependencies from the stored registry and constructs a new AndroidCacheRepository with them, so
 * nothing is looked up until invoke runs.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.Dispatcher;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.datasource.CacheDataSource;
import com.unity3d.ads.core.data.repository.AndroidCacheRepository;
import com.unity3d.ads.core.data.repository.CacheRepository;

import org.jetbrains.annotations.NotNull;

/* Creates the CacheRepository with the IO dispatcher and the local and remote cache sources. */
final class CacheRepositoryFactory extends LambdaBase<CacheRepository> implements Producer<CacheRepository> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final CacheRepository invoke() {
        // Both CacheDataSource arguments share a type and differ only by the names "local" and
        // "remote". Swapping the names would swap the two sources without any compile error.
        return new AndroidCacheRepository((Dispatcher) registry.resolveService(new ServiceKey("io_dispatcher", TypeReferences.of(Dispatcher.class))), (CacheDataSource) registry.resolveService(new ServiceKey("local", TypeReferences.of(CacheDataSource.class))), (CacheDataSource) registry.resolveService(new ServiceKey("remote", TypeReferences.of(CacheDataSource.class))), (Context) registry.resolveService(new ServiceKey("", TypeReferences.of(Context.class))));
    }

    public CacheRepositoryFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
