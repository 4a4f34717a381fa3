/*
 * Builds the Android handler for the gateway's initialization response. It wires that handler to
 * the TransactionEventManager, the TriggerInitializationCompletedRequest, the SessionRepository
 * and a CoroutineScope, all resolved from the registry at invoke time. Its output type is one of
 * the inputs BoldSDKInitializerProvider resolves. Its TriggerInitializationCompletedRequest input
 * is the type InitializationCompletedRequestProvider produces, so this provider sits between those
 * two in the dependency chain.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import com.unity3d.ads.core.data.manager.TransactionEventManager;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse;
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse;
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest;

import org.jetbrains.annotations.NotNull;

final class GatewayInitializationResponseHandlerProvider extends Lambda<HandleGatewayInitializationResponse> implements Function0<HandleGatewayInitializationResponse> {
    public final ServicesRegistry registry;

    public GatewayInitializationResponseHandlerProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final HandleGatewayInitializationResponse invoke() {
        // The CoroutineScope is looked up under the name init_scope, so it must be registered
        // under exactly that name; a scope registered under any other name does not satisfy this
        // lookup. The remaining three services are keyed by type only.
        return new HandleAndroidGatewayInitializationResponse((TransactionEventManager) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(TransactionEventManager.class))), (TriggerInitializationCompletedRequest) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(TriggerInitializationCompletedRequest.class))), (SessionRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SessionRepository.class))), (CoroutineScope) this.registry.resolveService(new ServiceKey("init_scope", Reflection.getOrCreateKotlinClass(CoroutineScope.class))));
    }
}
