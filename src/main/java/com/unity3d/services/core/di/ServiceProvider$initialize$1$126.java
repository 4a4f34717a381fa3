/*
 * Produces a UniversalRequestEventSender from a GatewayClient and a HandleGatewayEventResponse,
 * both resolved from the captured registry on each invoke. The handler interface is the type whose
 * Android implementation comes from the dependency-free factory in this document. GatewayClient is
 * also requested by the transaction observer factory.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse;
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender;
import com.unity3d.ads.gatewayclient.GatewayClient;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$126 extends Lambda<UniversalRequestEventSender> implements Function0<UniversalRequestEventSender> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$126(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final UniversalRequestEventSender invoke() {
      Object gatewayClient = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GatewayClient.class)));
      // The handler is resolved by its interface type, so the sender depends only on
      // HandleGatewayEventResponse, not on a concrete class.
      Object handleGatewayEventResponse = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(HandleGatewayEventResponse.class)));
      return new UniversalRequestEventSender((GatewayClient)gatewayClient, (HandleGatewayEventResponse)handleGatewayEventResponse);
   }
}
