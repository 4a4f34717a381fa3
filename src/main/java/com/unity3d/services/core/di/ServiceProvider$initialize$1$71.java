/*
 * Builds an AndroidExecuteAdViewerRequest on demand from two collaborators pulled out of the
 * registry it was created with: the Dispatcher requested under the name io_dispatcher and the
 * HttpClient. The producer stores only the registry reference, and each invoke call constructs a
 * new instance.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.Dispatcher;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest;
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest;
import com.unity3d.services.core.network.core.HttpClient;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$71 extends LambdaBase<ExecuteAdViewerRequest> implements Producer<ExecuteAdViewerRequest> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$71(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final ExecuteAdViewerRequest invoke() {
        // Java evaluates arguments left to right, so the dispatcher lookup runs before the
        // HttpClient lookup.
        return new AndroidExecuteAdViewerRequest((Dispatcher) this.$this_registry.resolveService(new ServiceKey("io_dispatcher", ClassRefs.of(Dispatcher.class))), (HttpClient) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(HttpClient.class))));
    }
}
