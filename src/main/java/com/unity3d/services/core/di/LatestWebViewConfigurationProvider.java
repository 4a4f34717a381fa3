/*
 * Wraps a WebviewConfigurationDataSource from the ServicesRegistry in a new
 * GetLatestWebViewConfiguration on each invoke.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource;
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration;

import org.jetbrains.annotations.NotNull;

final class LatestWebViewConfigurationProvider extends Lambda<GetLatestWebViewConfiguration> implements Function0<GetLatestWebViewConfiguration> {
    /**
     * Only read inside invoke. Because the constructor just stores it, creating this provider
     * before the data source is registered does not fail by itself.
     */
    public final ServicesRegistry registry;

    public LatestWebViewConfigurationProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final GetLatestWebViewConfiguration invoke() {
        return new GetLatestWebViewConfiguration((WebviewConfigurationDataSource) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(WebviewConfigurationDataSource.class))));
    }
}
