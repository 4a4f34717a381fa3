/*
 * Builds OmFinishSession as AndroidOmFinishSession, using an OpenMeasurementRepository and a
 * SendDiagnosticEvent from the captured registry. The start-session and impression factories in
 * this document take the same two dependencies, so changing either registration affects all three.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession;
import com.unity3d.ads.core.domain.om.OmFinishSession;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$127 extends Lambda<OmFinishSession> implements Function0<OmFinishSession> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$127(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final OmFinishSession invoke() {
      // Both lookups go by class alone and run again on every invoke call.
      Object openMeasurementRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OpenMeasurementRepository.class)));
      Object sendDiagnosticEvent = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SendDiagnosticEvent.class)));
      // Arguments are the repository first and then the diagnostic sender, the parameter order of
      // AndroidOmFinishSession. The result is exposed only as OmFinishSession.
      return new AndroidOmFinishSession((OpenMeasurementRepository)openMeasurementRepository, (SendDiagnosticEvent)sendDiagnosticEvent);
   }
}
