/*
 * Builds a MeasurementsService through the captured UnityAdsModule, pulling its Context and
 * ISDKDispatchers from the captured ServicesRegistry each time invoke runs. The registry is
 * consulted only when invoke is called, so both dependencies must be registered by then.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.services.ads.measurements.MeasurementsService;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$33 extends LambdaBase<MeasurementsService> implements NoArgFunction<MeasurementsService> {
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$33(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.$moduleInstance = unityAdsModule;
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final MeasurementsService invoke() {
        // Java evaluates arguments left to right, so Context is resolved before the dispatchers.
        return this.$moduleInstance.measurementService((Context) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(Context.class))), (ISDKDispatchers) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(ISDKDispatchers.class))));
    }
}
