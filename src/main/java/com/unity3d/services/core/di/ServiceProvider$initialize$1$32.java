/*
 * Produces a ByteStringDataSource by resolving a DataStore from the captured ServicesRegistry
 * under the key name gateway_cache.pb, then handing it to the module's gatewayCacheDataStore
 * factory.
 */
package com.unity3d.services.core.di;

import androidx.datastore.core.DataStore;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.ByteStringDataSource;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$32 extends LambdaBase<ByteStringDataSource> implements NoArgFunction<ByteStringDataSource> {
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$32(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.$moduleInstance = unityAdsModule;
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final ByteStringDataSource invoke() {
        // Resolution happens at invoke time, not at construction, so the DataStore entry only
        // needs to be registered before this runs; a result that is not a DataStore fails the
        // cast.
        return this.$moduleInstance.gatewayCacheDataStore((DataStore) this.$this_registry.resolveService(new ServiceKey("gateway_cache.pb", ClassReflection.kotlinClass(DataStore.class))));
    }
}
