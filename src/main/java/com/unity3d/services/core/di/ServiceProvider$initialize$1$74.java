/*
 * Produces AndroidRefresh as the Refresh implementation from four registry lookups: the Dispatcher
 * named default_dispatcher, the GetAdDataRefreshRequest, the GetRequestPolicy named ad_req and the
 * GatewayClient. Only the registry is stored, and all resolution happens in invoke.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.Dispatcher;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.domain.AndroidRefresh;
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest;
import com.unity3d.ads.core.domain.GetRequestPolicy;
import com.unity3d.ads.core.domain.Refresh;
import com.unity3d.ads.gatewayclient.GatewayClient;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$74 extends LambdaBase<Refresh> implements Producer<Refresh> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$74(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final Refresh invoke() {
        // This producer asks for the Dispatcher by the name default_dispatcher, while the
        // ExecuteAdViewerRequest producer asks for io_dispatcher, so the name in the key picks
        // which dispatcher this use case receives. Arguments are resolved left to right.
        return new AndroidRefresh((Dispatcher) this.$this_registry.resolveService(new ServiceKey("default_dispatcher", ClassRefs.of(Dispatcher.class))), (GetAdDataRefreshRequest) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GetAdDataRefreshRequest.class))), (GetRequestPolicy) this.$this_registry.resolveService(new ServiceKey("ad_req", ClassRefs.of(GetRequestPolicy.class))), (GatewayClient) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GatewayClient.class))));
    }
}
