/*
 * Creates a DynamicDeviceInfoDataSource as an AndroidDynamicDeviceInfoDataSource wired to a
 * Context and a LifecycleDataSource, both resolved from the captured registry when invoke runs.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.LifecycleDataSource;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$43 extends LambdaBase<DynamicDeviceInfoDataSource> implements NoArgFunction<DynamicDeviceInfoDataSource> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$43(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final DynamicDeviceInfoDataSource invoke() {
        // Whatever LifecycleDataSource is registered under this key is injected, so changing that
        // registration changes the collaborator this source receives without touching this class;
        // Context is resolved first.
        return new AndroidDynamicDeviceInfoDataSource((Context) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(Context.class))), (LifecycleDataSource) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(LifecycleDataSource.class))));
    }
}
