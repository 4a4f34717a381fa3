/*
 * Builds a DiagnosticEventObserver from six collaborators fetched out of the captured
 * ServicesRegistry. The stored registry is the only state, and the constructor does no lookups, so
 * every lookup runs again on each invoke call and each dependency needs to be registered before
 * the first call. The dispatcher lookup is the only one here that asks for a specific name,
 * "default_dispatcher". The other five go by class.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad;
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver;
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest;
import com.unity3d.ads.core.domain.work.BackgroundWorker;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$115 extends Lambda<DiagnosticEventObserver> implements Function0<DiagnosticEventObserver> {
   /**
    * The registry passed to the constructor is kept so that resolution happens when invoke runs,
    * not when the lambda is created.
    */
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$115(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final DiagnosticEventObserver invoke() {
      Object getUniversalRequest = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetUniversalRequestForPayLoad.class)));
      Object getBatchRequest = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetDiagnosticEventBatchRequest.class)));
      // The named key picks the default dispatcher from the CoroutineDispatcher entries. The
      // listener factory in this document asks for "main_dispatcher" instead.
      Object defaultDispatcher = this.$this_registry.resolveService(new ServiceKey("default_dispatcher", Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class)));
      Object diagnosticEventRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DiagnosticEventRepository.class)));
      Object universalRequestDataSource = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(UniversalRequestDataSource.class)));
      Object backgroundWorker = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(BackgroundWorker.class)));
      // Arguments follow the DiagnosticEventObserver constructor's parameter order. Each Object is
      // cast to its expected type, so a mismatched registry entry shows up here as a
      // ClassCastException, not during the lookup.
      return new DiagnosticEventObserver((GetUniversalRequestForPayLoad)getUniversalRequest, (GetDiagnosticEventBatchRequest)getBatchRequest, (CoroutineDispatcher)defaultDispatcher, (DiagnosticEventRepository)diagnosticEventRepository, (UniversalRequestDataSource)universalRequestDataSource, (BackgroundWorker)backgroundWorker);
   }
}
