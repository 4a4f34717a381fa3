/*
 * Produces a Job by passing a DiagnosticEventRepository from the registry to
 * UnityAdsModule.publicApiJob. How that job is set up is decided inside the module method, not in
 * this lambda.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$13 extends Lambda<Job> implements Function0<Job> {
   /**
    * The module supplies the publicApiJob method. It is captured alongside the registry because a
    * registry lookup alone does not build the Job.
    */
   public final UnityAdsModule $moduleInstance;
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$13(UnityAdsModule module, ServicesRegistry registry) {
      super(0);
      this.$moduleInstance = module;
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final Job invoke() {
      Object diagnosticEventRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DiagnosticEventRepository.class)));
      // The repository is resolved by class on each invoke, then handed to the module as its only
      // argument.
      return this.$moduleInstance.publicApiJob((DiagnosticEventRepository)diagnosticEventRepository);
   }
}
