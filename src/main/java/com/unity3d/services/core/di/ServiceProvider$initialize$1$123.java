/*
 * Returns the Android handler for gateway event responses, HandleGatewayAndroidEventResponse, from
 * a factory with no dependencies.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse;
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$123 extends Lambda<HandleGatewayEventResponse> implements Function0<HandleGatewayEventResponse> {
   /**
    * The lambda is stateless, so a single shared INSTANCE is enough. Each invoke still constructs
    * a new handler.
    */
   public static final ServiceProvider$initialize$1$123 INSTANCE = new ServiceProvider$initialize$1$123();

   public ServiceProvider$initialize$1$123() {
      super(0);
   }

   @Override
   @NotNull
   public final HandleGatewayEventResponse invoke() {
      // The concrete class is handed out only as the HandleGatewayEventResponse type that invoke
      // declares.
      return new HandleGatewayAndroidEventResponse();
   }
}
