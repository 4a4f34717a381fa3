/*
 * Creates a TriggerInitializeListener on each invoke call, using the CoroutineDispatcher
 * registered under the "main_dispatcher" name in the ServicesRegistry given to the constructor.
 * The constructor only stores the registry, so that entry needs to be registered only by the time
 * invoke first runs.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.domain.TriggerInitializeListener;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$114 extends Lambda<TriggerInitializeListener> implements Function0<TriggerInitializeListener> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$114(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final TriggerInitializeListener invoke() {
      Object mainDispatcher = this.$this_registry.resolveService(new ServiceKey("main_dispatcher", Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class)));
      // The result of resolveService is cast to CoroutineDispatcher, so an entry of another type
      // under that key throws ClassCastException here.
      return new TriggerInitializeListener((CoroutineDispatcher)mainDispatcher);
   }
}
