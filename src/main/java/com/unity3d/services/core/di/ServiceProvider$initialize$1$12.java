package com.unity3d.services.core.di;

import com.ixvonix.lib.bg1;
import com.ixvonix.lib.hz1;
import com.ixvonix.lib.im3;
import com.ixvonix.lib.ob0;
import com.ixvonix.lib.t32;
import com.ixvonix.lib.tb0;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the OMID coroutine scope by delegating to UnityAdsModule.omidCoroutineScope. How the
 * scope is assembled lives in the module; this class only resolves the three inputs.
 */
final class ServiceProvider$initialize$1$12 extends t32<tb0> implements bg1<tb0> {
   public final UnityAdsModule $moduleInstance;
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$12(UnityAdsModule module, ServicesRegistry registry) {
      super(0);
      this.$moduleInstance = module;
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final tb0 invoke() {
      Object dispatchers = this.$this_registry.resolveService(new ServiceKey("", im3.a(ISDKDispatchers.class)));
      // Two of the three keys are named, "sdk" and "public_job". Each must be registered under
      // exactly that name.
      Object sdkElement = this.$this_registry.resolveService(new ServiceKey("sdk", im3.a(ob0.class)));
      Object publicJob = this.$this_registry.resolveService(new ServiceKey("public_job", im3.a(hz1.class)));
      return this.$moduleInstance.omidCoroutineScope((ISDKDispatchers)dispatchers, (ob0)sdkElement, (hz1)publicJob);
   }
}
