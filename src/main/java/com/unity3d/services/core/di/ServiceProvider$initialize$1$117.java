/*
 * Provides GetTransactionData as the Android implementation, GetAndroidTransactionData, built
 * around a GetByteStringId resolved from the captured registry on each invoke.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.domain.GetByteStringId;
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData;
import com.unity3d.ads.core.domain.events.GetTransactionData;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$117 extends Lambda<GetTransactionData> implements Function0<GetTransactionData> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$117(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final GetTransactionData invoke() {
      Object getByteStringId = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetByteStringId.class)));
      // The declared return type is the GetTransactionData supertype. Code that depends on
      // GetTransactionData sees only that type, never GetAndroidTransactionData itself.
      return new GetAndroidTransactionData((GetByteStringId)getByteStringId);
   }
}
