/*
 * Creates a TopicsService through the module's topicsService factory, feeding it a Context and
 * ISDKDispatchers that are resolved from the registry when invoke runs.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.services.ads.topics.TopicsService;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$34 extends LambdaBase<TopicsService> implements NoArgFunction<TopicsService> {
    public final UnityAdsModule $moduleInstance;
    /**
     * Registry kept by reference; lookups are deferred until invoke rather than done here in the
     * constructor.
     */
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$34(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.$moduleInstance = unityAdsModule;
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final TopicsService invoke() {
        // Each dependency is looked up by its class plus the given name string; a result of
        // another type fails the cast.
        return this.$moduleInstance.topicsService((Context) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(Context.class))), (ISDKDispatchers) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(ISDKDispatchers.class))));
    }
}
