/*
 * Produces the GetTransactionRequest service as a GetCommonTransactionRequest. Its single
 * dependency, the DeviceInfoRepository, is looked up in the captured registry each time invoke
 * runs.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.DeviceInfoRepository;
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest;
import com.unity3d.ads.core.domain.events.GetTransactionRequest;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$118 extends Lambda<GetTransactionRequest> implements Function0<GetTransactionRequest> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$118(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final GetTransactionRequest invoke() {
      // DeviceInfoRepository is also resolved by the operative event request factory in this
      // document, so changing its registration affects both.
      Object deviceInfoRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class)));
      // The concrete GetCommonTransactionRequest is returned under the GetTransactionRequest type
      // that invoke declares.
      return new GetCommonTransactionRequest((DeviceInfoRepository)deviceInfoRepository);
   }
}
