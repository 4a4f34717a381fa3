package com.unity3d.services.core.di;

import com.ixvonix.lib.bg1;
import com.ixvonix.lib.im3;
import com.ixvonix.lib.t32;
import com.ixvonix.lib.tb0;
import com.unity3d.ads.core.data.manager.TransactionEventManager;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse;
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse;
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies HandleGatewayInitializationResponse as the Android implementation.
 * BoldSDKInitializerProvider resolves this type, so this chain is built with it.
 */
final class GatewayInitializationResponseHandlerProvider extends t32<HandleGatewayInitializationResponse> implements bg1<HandleGatewayInitializationResponse> {
    public final ServicesRegistry registry;

    public GatewayInitializationResponseHandlerProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final HandleGatewayInitializationResponse invoke() {
        // Needs TriggerInitializationCompletedRequest, whose provider resolves the "init_req"
        // policy and the gateway client. The scope comes from the "init_scope" registration.
        return new HandleAndroidGatewayInitializationResponse((TransactionEventManager) this.registry.resolveService(new ServiceKey("", im3.a(TransactionEventManager.class))), (TriggerInitializationCompletedRequest) this.registry.resolveService(new ServiceKey("", im3.a(TriggerInitializationCompletedRequest.class))), (SessionRepository) this.registry.resolveService(new ServiceKey("", im3.a(SessionRepository.class))), (tb0) this.registry.resolveService(new ServiceKey("init_scope", im3.a(tb0.class))));
    }
}
