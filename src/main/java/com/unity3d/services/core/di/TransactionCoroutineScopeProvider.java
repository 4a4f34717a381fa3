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
 * Builds the transaction coroutine scope through the module from three services resolved from the
 * registry.
 */
final class TransactionCoroutineScopeProvider extends t32<tb0> implements bg1<tb0> {
    public final UnityAdsModule module;
    public final ServicesRegistry registry;

    public TransactionCoroutineScopeProvider(final UnityAdsModule module, final ServicesRegistry registry) {
        super(0);
        this.module = module;
        this.registry = registry;
    }

    @NotNull
    @Override
    public final tb0 invoke() {
        // The "sdk" and "public_job" qualifiers pick specific registrations. Arguments resolve
        // left to right, so a failing lookup stops the later ones.
        return this.module.transactionCoroutineScope((ISDKDispatchers) this.registry.resolveService(new ServiceKey("", im3.a(ISDKDispatchers.class))), (ob0) this.registry.resolveService(new ServiceKey("sdk", im3.a(ob0.class))), (hz1) this.registry.resolveService(new ServiceKey("public_job", im3.a(hz1.class))));
    }
}
