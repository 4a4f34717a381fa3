/*
 * Creates a PrivacyDeviceInfoDataSource as a new AndroidPrivacyDeviceInfoDataSource around the
 * Context taken from the captured registry.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$48 extends LambdaBase<PrivacyDeviceInfoDataSource> implements NoArgFunction<PrivacyDeviceInfoDataSource> {
    /**
     * Captured so the Context lookup can wait until invoke.
     */
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$48(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final PrivacyDeviceInfoDataSource invoke() {
        // Each invoke queries the registry again and returns a new instance; a result that is not
        // a Context fails the cast.
        return new AndroidPrivacyDeviceInfoDataSource((Context) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(Context.class))));
    }
}
