/*
 * Supplies the StoreDataSource as a new AndroidStoreDataSource built around the Context resolved
 * from the captured registry.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AndroidStoreDataSource;
import com.unity3d.ads.core.data.datasource.StoreDataSource;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$40 extends LambdaBase<StoreDataSource> implements NoArgFunction<StoreDataSource> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$40(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final StoreDataSource invoke() {
        // The Context lookup happens on each invoke, so every call both queries the registry and
        // allocates a new data source; a result that is not a Context fails the cast.
        return new AndroidStoreDataSource((Context) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(Context.class))));
    }
}
