/*
 * Creates a GetDiagnosticEventRequest whose only collaborator is a GetSharedDataTimestamps,
 * resolved from the captured registry when invoke runs.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.domain.GetSharedDataTimestamps;
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$120 extends Lambda<GetDiagnosticEventRequest> implements Function0<GetDiagnosticEventRequest> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$120(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final GetDiagnosticEventRequest invoke() {
      // The constructor performs no lookup, so the GetSharedDataTimestamps entry only has to be
      // registered before the first invoke.
      Object sharedDataTimestamps = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetSharedDataTimestamps.class)));
      return new GetDiagnosticEventRequest((GetSharedDataTimestamps)sharedDataTimestamps);
   }
}
