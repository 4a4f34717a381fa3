/*
 * Builds the Android InitializeBoldSDK implementation by pulling each of its fifteen collaborators
 * out of a ServicesRegistry at the moment invoke runs. The constructor only stores the registry,
 * so none of those services has to exist when this provider is created, only when it is first
 * called. Each invoke constructs a fresh InitializeAndroidBoldSDK. One of its inputs,
 * HandleGatewayInitializationResponse, is the type GatewayInitializationResponseHandlerProvider
 * yields, which in turn depends on the type InitializationCompletedRequestProvider yields.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.manager.SDKPropertiesManager;
import com.unity3d.ads.core.data.manager.StorageManager;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.ClearCache;
import com.unity3d.ads.core.domain.GetInitializationRequest;
import com.unity3d.ads.core.domain.GetRequestPolicy;
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse;
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK;
import com.unity3d.ads.core.domain.InitializeBoldSDK;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.TriggerInitializeListener;
import com.unity3d.ads.core.domain.events.EventObservers;
import com.unity3d.ads.core.domain.om.InitializeOMSDK;
import com.unity3d.ads.gatewayclient.GatewayClient;
import com.unity3d.services.core.configuration.ConfigurationReader;

import org.jetbrains.annotations.NotNull;

final class BoldSDKInitializerProvider extends Lambda<InitializeBoldSDK> implements Function0<InitializeBoldSDK> {
    /**
     * Every dependency is looked up through this registry inside invoke, never at construction.
     */
    public final ServicesRegistry registry;

    /**
     * super(0) gives the Kotlin Lambda base an arity of zero, matching the no-argument invoke of
     * Function0.
     */
    public BoldSDKInitializerProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final InitializeBoldSDK invoke() {
        // Two lookups use named keys: the CoroutineDispatcher comes from default_dispatcher and
        // the GetRequestPolicy from init_req, which selects that registration rather than another
        // GetRequestPolicy such as the other_req one used by SendPrivacyUpdateRequestProvider. The
        // other thirteen lookups go by type, all under the same name string. Each result is cast
        // to its parameter type, so an entry of the wrong type throws ClassCastException here.
        // Arguments are evaluated left to right, so a lookup that throws stops construction before
        // any later service is resolved.
        return new InitializeAndroidBoldSDK((CoroutineDispatcher) this.registry.resolveService(new ServiceKey("default_dispatcher", Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class))), (InitializeOMSDK) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(InitializeOMSDK.class))), (GetInitializationRequest) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetInitializationRequest.class))), (GetRequestPolicy) this.registry.resolveService(new ServiceKey("init_req", Reflection.getOrCreateKotlinClass(GetRequestPolicy.class))), (ClearCache) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ClearCache.class))), (HandleGatewayInitializationResponse) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(HandleGatewayInitializationResponse.class))), (GatewayClient) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GatewayClient.class))), (SessionRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SessionRepository.class))), (EventObservers) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(EventObservers.class))), (TriggerInitializeListener) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(TriggerInitializeListener.class))), (SendDiagnosticEvent) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SendDiagnosticEvent.class))), (DiagnosticEventRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DiagnosticEventRepository.class))), (StorageManager) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(StorageManager.class))), (ConfigurationReader) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ConfigurationReader.class))), (SDKPropertiesManager) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SDKPropertiesManager.class))));
    }
}
