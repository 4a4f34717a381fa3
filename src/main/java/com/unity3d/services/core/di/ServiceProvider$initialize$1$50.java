/*
 * Assembles the StaticDeviceInfoDataSource as an AndroidStaticDeviceInfoDataSource from four
 * registry entries: a Context, the ByteStringDataSource named glinfo.pb, an AnalyticsDataSource
 * and a StoreDataSource. All four are resolved inside invoke, in that order, and a new data source
 * is returned on each call.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource;
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.ByteStringDataSource;
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.StoreDataSource;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$50 extends LambdaBase<StaticDeviceInfoDataSource> implements NoArgFunction<StaticDeviceInfoDataSource> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$50(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final StaticDeviceInfoDataSource invoke() {
        // Only the ByteStringDataSource lookup uses a specific name, glinfo.pb, so that name must
        // match the one the data source was registered under, or the lookup targets a different
        // key.
        return new AndroidStaticDeviceInfoDataSource((Context) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(Context.class))), (ByteStringDataSource) this.$this_registry.resolveService(new ServiceKey("glinfo.pb", ClassReflection.kotlinClass(ByteStringDataSource.class))), (AnalyticsDataSource) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(AnalyticsDataSource.class))), (StoreDataSource) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(StoreDataSource.class))));
    }
}
