/*
 * Returns a new AndroidAnalyticsDataSource as the AnalyticsDataSource; it takes no dependencies.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource;
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$41 extends LambdaBase<AnalyticsDataSource> implements NoArgFunction<AnalyticsDataSource> {
    /**
     * Stateless, so a single static instance can serve as the factory everywhere it is passed.
     */
    public static final ServiceProvider$initialize$1$41 INSTANCE = new ServiceProvider$initialize$1$41();

    public ServiceProvider$initialize$1$41() {
        super(0);
    }

    @Override
    @NotNull
    public final AnalyticsDataSource invoke() {
        // A fresh object per call.
        return new AndroidAnalyticsDataSource();
    }
}
