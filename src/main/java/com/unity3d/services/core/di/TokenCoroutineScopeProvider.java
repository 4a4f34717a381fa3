package com.unity3d.services.core.di;

import com.ixvonix.lib.bg1;
import com.ixvonix.lib.hz1;
import com.ixvonix.lib.im3;
import com.ixvonix.lib.ob0;
import com.ixvonix.lib.t32;
import com.ixvonix.lib.tb0;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the token coroutine scope through the module from three registry services.
 */
final class TokenCoroutineScopeProvider extends t32<tb0> implements bg1<tb0> {
    public final UnityAdsModule module;
    public final ServicesRegistry registry;

    public TokenCoroutineScopeProvider(final UnityAdsModule module, final ServicesRegistry registry) {
        super(0);
        this.module = module;
        this.registry = registry;
    }

    @NotNull
    @Override
    public final tb0 invoke() {
        // Resolves the same three keys as TransactionCoroutineScopeProvider. Only the module
        // method called differs.
        return this.module.getTokenCoroutineScope((ISDKDispatchers) this.registry.resolveService(new ServiceKey("", im3.a(ISDKDispatchers.class))), (ob0) this.registry.resolveService(new ServiceKey("sdk", im3.a(ob0.class))), (hz1) this.registry.resolveService(new ServiceKey("public_job", im3.a(hz1.class))));
    }
}
