/*
 * Supplies OmStartSession as AndroidOmStartSession, built from an OpenMeasurementRepository and a
 * SendDiagnosticEvent resolved from the captured registry. Its dependencies are the same two used
 * by the finish-session and impression factories in this document.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.om.OmStartSession;
import com.unity3d.ads.core.domain.om.AndroidOmStartSession;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$129 extends Lambda<OmStartSession> implements Function0<OmStartSession> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$129(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final OmStartSession invoke() {
      // Each invoke performs both lookups afresh through the registry stored at construction.
      Object openMeasurementRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OpenMeasurementRepository.class)));
      Object sendDiagnosticEvent = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SendDiagnosticEvent.class)));
      // The casts follow AndroidOmStartSession's parameter order. An entry of the wrong type under
      // either key throws ClassCastException here.
      return new AndroidOmStartSession((OpenMeasurementRepository)openMeasurementRepository, (SendDiagnosticEvent)sendDiagnosticEvent);
   }
}
