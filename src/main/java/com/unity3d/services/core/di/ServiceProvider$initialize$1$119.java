/*
 * Supplies new GetDiagnosticEventBatchRequest objects from a factory that needs no dependencies.
 * Unlike most factories here, it captures no registry.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$119 extends Lambda<GetDiagnosticEventBatchRequest> implements Function0<GetDiagnosticEventBatchRequest> {
   /**
    * One shared INSTANCE is enough because the lambda has no fields. Each invoke still creates a
    * fresh request object.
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
