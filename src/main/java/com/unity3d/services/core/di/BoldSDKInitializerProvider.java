package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import com.ixvonix.lib.im3;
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

/**
 * Supplies InitializeBoldSDK as InitializeAndroidBoldSDK from fifteen registry services. It also
 * pulls in HandleGatewayInitializationResponse and everything that handler resolves.
 */
final class BoldSDKInitializerProvider extends Lambda<InitializeBoldSDK> implements Function0<InitializeBoldSDK> {
    public final ServicesRegistry registry;

    public BoldSDKInitializerProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final InitializeBoldSDK invoke() {
        // Only the dispatcher and request policy use named qualifiers, "default_dispatcher" and
        // "init_req". Lookups run left to right. The first one that throws aborts construction,
        // and later services are never resolved. Arguments must keep constructor order.
        return new InitializeAndroidBoldSDK((CoroutineDispatcher) this.registry.resolveService(new ServiceKey("default_dispatcher", im3.a(CoroutineDispatcher.class))), (InitializeOMSDK) this.registry.resolveService(new ServiceKey("", im3.a(InitializeOMSDK.class))), (GetInitializationRequest) this.registry.resolveService(new ServiceKey("", im3.a(GetInitializationRequest.class))), (GetRequestPolicy) this.registry.resolveService(new ServiceKey("init_req", im3.a(GetRequestPolicy.class))), (ClearCache) this.registry.resolveService(new ServiceKey("", im3.a(ClearCache.class))), (HandleGatewayInitializationResponse) this.registry.resolveService(new ServiceKey("", im3.a(HandleGatewayInitializationResponse.class))), (GatewayClient) this.registry.resolveService(new ServiceKey("", im3.a(GatewayClient.class))), (SessionRepository) this.registry.resolveService(new ServiceKey("", im3.a(SessionRepository.class))), (EventObservers) this.registry.resolveService(new ServiceKey("", im3.a(EventObservers.class))), (TriggerInitializeListener) this.registry.resolveService(new ServiceKey("", im3.a(TriggerInitializeListener.class))), (SendDiagnosticEvent) this.registry.resolveService(new ServiceKey("", im3.a(SendDiagnosticEvent.class))), (DiagnosticEventRepository) this.registry.resolveService(new ServiceKey("", im3.a(DiagnosticEventRepository.class))), (StorageManager) this.registry.resolveService(new ServiceKey("", im3.a(StorageManager.class))), (ConfigurationReader) this.registry.resolveService(new ServiceKey("", im3.a(ConfigurationReader.class))), (SDKPropertiesManager) this.registry.resolveService(new ServiceKey("", im3.a(SDKPropertiesManager.class))));
    }
}
