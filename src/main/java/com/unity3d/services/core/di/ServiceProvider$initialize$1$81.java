/*
 * Builds CommonGetHeaderBiddingToken around a BuildHeaderBiddingToken taken from the registry,
 * making it a thin layer over that builder.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken;
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.GetHeaderBiddingToken;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$81 extends LambdaBase<GetHeaderBiddingToken> implements Producer<GetHeaderBiddingToken> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$81(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final GetHeaderBiddingToken invoke() {
        // If the registry builds BuildHeaderBiddingToken through its own producer, that producer
        // looks up nine more services, so this one-line call can fan out into many registry
        // lookups.
        return new CommonGetHeaderBiddingToken((BuildHeaderBiddingToken) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(BuildHeaderBiddingToken.class))));
    }
}
