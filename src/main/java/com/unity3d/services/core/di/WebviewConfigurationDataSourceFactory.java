/*
 * Holds the registry from its constructor and defers the lookup to invoke, which builds a new
 * WebviewConfigurationDataSource on each call.
 */
package com.unity3d.services.core.di;

import androidx.datastore.core.DataStore;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource;

import org.jetbrains.annotations.NotNull;

/* Creates the WebviewConfigurationDataSource from the registry's "webview_config.pb" data store. */
final class WebviewConfigurationDataSourceFactory extends LambdaBase<WebviewConfigurationDataSource> implements Producer<WebviewConfigurationDataSource> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final WebviewConfigurationDataSource invoke() {
        // Both the type reference and the cast use raw DataStore, so any DataStore registered
        // under "webview_config.pb" passes this line whatever it holds. A value that is not a
        // DataStore fails here with ClassCastException.
        return new WebviewConfigurationDataSource((DataStore) registry.resolveService(new ServiceKey("webview_config.pb", TypeReferences.of(DataStore.class))));
    }

    public WebviewConfigurationDataSourceFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
