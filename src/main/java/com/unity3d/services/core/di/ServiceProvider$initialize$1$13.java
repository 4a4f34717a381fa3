package com.unity3d.services.core.di;

import com.ixvonix.lib.bg1;
import com.ixvonix.lib.hz1;
import com.ixvonix.lib.im3;
import com.ixvonix.lib.t32;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;

import org.jetbrains.annotations.NotNull;

/**
 * Produces the job by delegating to UnityAdsModule.publicApiJob. How the job is created lives in
 * the module; this class only resolves the DiagnosticEventRepository.
 */
final class ServiceProvider$initialize$1$13 extends t32<hz1> implements bg1<hz1> {
   public final UnityAdsModule $moduleInstance;
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$13(UnityAdsModule module, ServicesRegistry registry) {
      super(0);
      this.$moduleInstance = module;
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final hz1 invoke() {
      Object diagnosticEventRepository = this.$this_registry.resolveService(new ServiceKey("", im3.a(DiagnosticEventRepository.class)));
      return this.$moduleInstance.publicApiJob((DiagnosticEventRepository)diagnosticEventRepository);
   }
}
