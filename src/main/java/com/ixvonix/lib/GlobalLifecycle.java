/*
 * A lifecycle that is permanently resumed: getCurrentState always reports RESUMED, and any added
 * observer is driven through create, start and resume at once. Observers that are not
 * DefaultLifecycleObserver are rejected with IllegalArgumentException, since only that interface
 * offers the per-event methods called here.
 */
package com.ixvonix.lib;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import org.jetbrains.annotations.NotNull;

public final class GlobalLifecycle extends Lifecycle {
   @NotNull
   public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
   /**
    * The single owner passed to every observer callback.
    */
   @NotNull
   public static final GlobalLifecycleOwner observerHook = new GlobalLifecycleOwner();

   @Override
   public void addObserver(@NotNull LifecycleObserver observer) {
      if (!(observer instanceof DefaultLifecycleObserver)) {
         throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
      } else {
         DefaultLifecycleObserver lifecycleObserver = (DefaultLifecycleObserver)observer;
         GlobalLifecycleOwner owner = observerHook;
         // The observer is called right away with the shared owner and is never stored, so
         // removing it in removeObserver has nothing to undo.
         lifecycleObserver.onCreate(owner);
         lifecycleObserver.onStart(owner);
         lifecycleObserver.onResume(owner);
      }
   }

   @Override
   @NotNull
   public State getCurrentState() {
      // No transition ever happens, so observers never receive pause, stop or destroy.
      return State.RESUMED;
   }

   @Override
   public void removeObserver(@NotNull LifecycleObserver observer) {
   }

   @Override
   @NotNull
   public java.lang.String toString() {
      return "coil.request.GlobalLifecycle";
   }
}
