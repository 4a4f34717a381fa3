/*
 * Assembles SendPrivacyUpdateRequest from the privacy-update request builder, a request policy and
 * the gateway client, each taken from the ServicesRegistry when invoke is called.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest;
import com.unity3d.ads.core.domain.GetRequestPolicy;
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest;
import com.unity3d.ads.gatewayclient.GatewayClient;

import org.jetbrains.annotations.NotNull;

final class SendPrivacyUpdateRequestProvider extends Lambda<SendPrivacyUpdateRequest> implements Function0<SendPrivacyUpdateRequest> {
    public final ServicesRegistry registry;

    public SendPrivacyUpdateRequestProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final SendPrivacyUpdateRequest invoke() {
        // The policy comes from the key named other_req, while the initialization providers use
        // init_req. The GetPrivacyUpdateRequest and GatewayClient are looked up by type only.
        // Resolution runs left to right and stops at the first lookup that throws.
        return new SendPrivacyUpdateRequest((GetPrivacyUpdateRequest) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetPrivacyUpdateRequest.class))), (GetRequestPolicy) this.registry.resolveService(new ServiceKey("other_req", Reflection.getOrCreateKotlinClass(GetRequestPolicy.class))), (GatewayClient) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GatewayClient.class))));
    }
}
