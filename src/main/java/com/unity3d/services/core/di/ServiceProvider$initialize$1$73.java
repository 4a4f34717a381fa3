/*
 * Creates the AndroidHandleOpenUrl implementation of HandleOpenUrl from the Context held in the
 * registry passed at construction.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl;
import com.unity3d.ads.core.domain.HandleOpenUrl;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$73 extends LambdaBase<HandleOpenUrl> implements Producer<HandleOpenUrl> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$73(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final HandleOpenUrl invoke() {
        // The constructor only stores the registry, so the Context is not looked up until a caller
        // invokes this producer, and it is looked up again on every call.
        return new AndroidHandleOpenUrl((Context) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(Context.class))));
    }
}
