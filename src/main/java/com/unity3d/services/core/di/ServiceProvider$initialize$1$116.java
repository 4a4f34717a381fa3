/*
 * Assembles an EventObservers bundle from the operative, diagnostic and transaction observers held
 * in the captured registry. Each of those three observer types also has a factory in this document
 * that resolves its own dependencies. Invoking this factory therefore relies on the whole chain of
 * registrations already being in place.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver;
import com.unity3d.ads.core.domain.events.EventObservers;
import com.unity3d.ads.core.domain.events.OperativeEventObserver;
import com.unity3d.ads.core.domain.events.TransactionEventObserver;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$116 extends Lambda<EventObservers> implements Function0<EventObservers> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$116(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final EventObservers invoke() {
      // The three observers are resolved by class alone, in the same order the EventObservers
      // constructor takes them.
      Object operativeEventObserver = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OperativeEventObserver.class)));
      Object diagnosticEventObserver = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DiagnosticEventObserver.class)));
      Object transactionEventObserver = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(TransactionEventObserver.class)));
      // Casts here expect each registry entry to be exactly the requested observer type, or a
      // subtype of it.
      return new EventObservers((OperativeEventObserver)operativeEventObserver, (DiagnosticEventObserver)diagnosticEventObserver, (TransactionEventObserver)transactionEventObserver);
   }
}
