/*
 * Wires GetOperativeEventApi from an OperativeEventRepository and a GetOperativeEventRequest, both
 * resolved from the captured registry. The request builder has its own factory in this document
 * that needs four more services. This factory therefore depends on those registrations as well.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.OperativeEventRepository;
import com.unity3d.ads.core.domain.events.GetOperativeEventApi;
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$121 extends Lambda<GetOperativeEventApi> implements Function0<GetOperativeEventApi> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$121(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final GetOperativeEventApi invoke() {
      // Both lookups use the class alone as the key, and both are repeated on every invoke call.
      Object operativeEventRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OperativeEventRepository.class)));
      Object getOperativeEventRequest = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetOperativeEventRequest.class)));
      // The repository comes first and the request builder second, matching the
      // GetOperativeEventApi constructor.
      return new GetOperativeEventApi((OperativeEventRepository)operativeEventRepository, (GetOperativeEventRequest)getOperativeEventRequest);
   }
}
