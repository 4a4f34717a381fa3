package com.unity3d.services.core.di;

import com.ixvonix.lib.bg1;
import com.ixvonix.lib.t32;
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$119 extends t32<GetDiagnosticEventBatchRequest> implements bg1<GetDiagnosticEventBatchRequest> {
   /**
    * A single shared factory with no captured registry, because GetDiagnosticEventBatchRequest is
    * constructed with no dependencies.
    */
   public static final ServiceProvider$initialize$1$119 INSTANCE = new ServiceProvider$initialize$1$119();

   public ServiceProvider$initialize$1$119() {
      super(0);
   }

   @Override
   @NotNull
   public final GetDiagnosticEventBatchRequest invoke() {
      return new GetDiagnosticEventBatchRequest();
   }
}
