/*
 * Assembles TriggerAndroidInitializationCompletedRequest from four registry services: the
 * GetInitializationCompletedRequest, a GetRequestPolicy, the GatewayClient and the
 * SendDiagnosticEvent. It yields the TriggerInitializationCompletedRequest type that
 * GatewayInitializationResponseHandlerProvider resolves, so it sits one step below that handler in
 * the dependency chain.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest;
import com.unity3d.ads.core.domain.GetRequestPolicy;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest;
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest;
import com.unity3d.ads.gatewayclient.GatewayClient;

import org.jetbrains.annotations.NotNull;

final class InitializationCompletedRequestProvider extends Lambda<TriggerInitializationCompletedRequest> implements Function0<TriggerInitializationCompletedRequest> {
    public final ServicesRegistry registry;

    public InitializationCompletedRequestProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final TriggerInitializationCompletedRequest invoke() {
        // The policy uses the same init_req key as BoldSDKInitializerProvider, so both objects
        // resolve the same GetRequestPolicy registry entry. The other three lookups go by type
        // only, in constructor order.
        return new TriggerAndroidInitializationCompletedRequest((GetInitializationCompletedRequest) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetInitializationCompletedRequest.class))), (GetRequestPolicy) this.registry.resolveService(new ServiceKey("init_req", Reflection.getOrCreateKotlinClass(GetRequestPolicy.class))), (GatewayClient) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GatewayClient.class))), (SendDiagnosticEvent) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SendDiagnosticEvent.class))));
    }
}
