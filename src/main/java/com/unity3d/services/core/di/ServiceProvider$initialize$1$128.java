/*
 * Creates the OmImpressionOccurred service as AndroidOmImpressionOccurred. It receives the
 * OpenMeasurementRepository and SendDiagnosticEvent that the finish-session and start-session
 * factories in this document also use.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred;
import com.unity3d.ads.core.domain.om.OmImpressionOccurred;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$128 extends Lambda<OmImpressionOccurred> implements Function0<OmImpressionOccurred> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$128(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final OmImpressionOccurred invoke() {
      // Nothing is resolved when the lambda is constructed. These lookups happen only inside
      // invoke, so the entries need to be registered before the first call.
      Object openMeasurementRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OpenMeasurementRepository.class)));
      Object sendDiagnosticEvent = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SendDiagnosticEvent.class)));
      // The repository-then-sender order matches the AndroidOmImpressionOccurred constructor, and
      // callers see only the OmImpressionOccurred type.
      return new AndroidOmImpressionOccurred((OpenMeasurementRepository)openMeasurementRepository, (SendDiagnosticEvent)sendDiagnosticEvent);
   }
}
