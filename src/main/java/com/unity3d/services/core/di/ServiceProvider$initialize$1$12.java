/*
 * Produces the CoroutineScope returned by UnityAdsModule.omidCoroutineScope, passing it three
 * values fetched from the captured registry. Besides the registry, it captures the module
 * instance, so how the scope is actually put together is decided in that module method, not here.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$12 extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
   public final UnityAdsModule $moduleInstance;
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$12(UnityAdsModule module, ServicesRegistry registry) {
      super(0);
      this.$moduleInstance = module;
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final CoroutineScope invoke() {
      Object dispatchers = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ISDKDispatchers.class)));
      // The exception handler is looked up under the "sdk" name and the job under "public_job".
      // Both lookups depend on those exact strings matching the names used at registration.
      Object sdkElement = this.$this_registry.resolveService(new ServiceKey("sdk", Reflection.getOrCreateKotlinClass(CoroutineExceptionHandler.class)));
      Object publicJob = this.$this_registry.resolveService(new ServiceKey("public_job", Reflection.getOrCreateKotlinClass(Job.class)));
      // Arguments go in the order dispatchers, exception handler, job, matching
      // omidCoroutineScope's parameters.
      return this.$moduleInstance.omidCoroutineScope((ISDKDispatchers)dispatchers, (CoroutineExceptionHandler)sdkElement, (Job)publicJob);
   }
}
