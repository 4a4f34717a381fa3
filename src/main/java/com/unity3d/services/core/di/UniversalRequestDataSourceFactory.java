/*
 * Stores the registry at construction and, on every invoke, resolves one dependency from it to
 * build a new UniversalRequestDataSource.
 */
package com.unity3d.services.core.di;

import androidx.datastore.core.DataStore;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource;

import org.jetbrains.annotations.NotNull;

/* Creates the UniversalRequestDataSource from the registry's "universal_request.pb" data store. */
final class UniversalRequestDataSourceFactory extends LambdaBase<UniversalRequestDataSource> implements Producer<UniversalRequestDataSource> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final UniversalRequestDataSource invoke() {
        // The key uses the raw DataStore class, so the entry's element type is not checked here. A
        // value that is not a DataStore fails at the cast.
        return new UniversalRequestDataSource((DataStore) registry.resolveService(new ServiceKey("universal_request.pb", TypeReferences.of(DataStore.class))));
    }

    public UniversalRequestDataSourceFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
