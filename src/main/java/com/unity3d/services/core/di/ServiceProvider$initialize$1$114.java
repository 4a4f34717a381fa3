package com.unity3d.services.core.di;

import com.ixvonix.lib.bg1;
import com.ixvonix.lib.im3;
import com.ixvonix.lib.nb0;
import com.ixvonix.lib.t32;
import com.unity3d.ads.core.domain.TriggerInitializeListener;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for TriggerInitializeListener. Each invoke() constructs a new listener around the
 * dispatcher registered under the name "main_dispatcher".
 */
final class ServiceProvider$initialize$1$114 extends t32<TriggerInitializeListener> implements bg1<TriggerInitializeListener> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$114(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final TriggerInitializeListener invoke() {
      // The cast below throws ClassCastException if this key holds a different type.
      Object mainDispatcher = this.$this_registry.resolveService(new ServiceKey("main_dispatcher", im3.a(nb0.class)));
      return new TriggerInitializeListener((nb0)mainDispatcher);
   }
}
