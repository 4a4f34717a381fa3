package com.ixvonix.lib;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import org.jetbrains.annotations.NotNull;

/**
 * A lifecycle that always reports RESUMED, shared through INSTANCE.
 */
public final class GlobalLifecycle extends Lifecycle {
   @NotNull
   public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
   @NotNull
   public static final GlobalLifecycleOwner observerHook = new GlobalLifecycleOwner();

   @Override
   public void a(@NotNull LifecycleObserver observer) {
      // Any other observer type is rejected with IllegalArgumentException.
      if (!(observer instanceof DefaultLifecycleObserver)) {
         throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
      } else {
         DefaultLifecycleObserver lifecycleObserver = (DefaultLifecycleObserver)observer;
         GlobalLifecycleOwner owner = observerHook;
         // The observer is called right away with the shared owner and is never stored, so
         // removing it in c has nothing to undo.
         DefaultLifecycleObserver.m(owner);
         lifecycleObserver.k(owner);
         lifecycleObserver.g(owner);
      }
   }

   @Override
   @NotNull
   public State b() {
      return State.RESUMED;
   }

   @Override
   public void c(@NotNull LifecycleObserver observer) {
   }

   @Override
   @NotNull
   public java.lang.String toString() {
      return "coil.request.GlobalLifecycle";
   }
}
