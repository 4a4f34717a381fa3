/*
 * Builds an OperativeEventObserver from five services in the captured registry:
 * GetUniversalRequestForPayLoad, the default dispatcher, OperativeEventRepository,
 * UniversalRequestDataSource and BackgroundWorker. Its dependencies match those of the diagnostic
 * observer factory in this document, with two differences. OperativeEventRepository takes the
 * place of DiagnosticEventRepository, and no batch-request builder is needed. The lambda holds
 * only the registry, so nothing is cached between calls and each invoke repeats all five lookups.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource;
import com.unity3d.ads.core.data.repository.OperativeEventRepository;
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad;
import com.unity3d.ads.core.domain.events.OperativeEventObserver;
import com.unity3d.ads.core.domain.work.BackgroundWorker;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$124 extends Lambda<OperativeEventObserver> implements Function0<OperativeEventObserver> {
   /**
    * The registry captured at construction is the only state this factory keeps.
    */
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$124(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final OperativeEventObserver invoke() {
      Object getUniversalRequest = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetUniversalRequestForPayLoad.class)));
      // Uses the "default_dispatcher" entry, the same named dispatcher that the diagnostic and
      // transaction observer factories request.
      Object defaultDispatcher = this.$this_registry.resolveService(new ServiceKey("default_dispatcher", Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class)));
      Object operativeEventRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OperativeEventRepository.class)));
      Object universalRequestDataSource = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(UniversalRequestDataSource.class)));
      Object backgroundWorker = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(BackgroundWorker.class)));
      // There is no batch-request argument, so the parameter order differs from the diagnostic
      // observer's. Keep it aligned with the OperativeEventObserver constructor when either side
      // changes.
      return new OperativeEventObserver((GetUniversalRequestForPayLoad)getUniversalRequest, (CoroutineDispatcher)defaultDispatcher, (OperativeEventRepository)operativeEventRepository, (UniversalRequestDataSource)universalRequestDataSource, (BackgroundWorker)backgroundWorker);
   }
}
