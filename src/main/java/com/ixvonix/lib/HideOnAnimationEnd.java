/*
 * Hides a view once its animation stops: ending sets it fully transparent and GONE, while
 * cancelling only sets GONE. The start and repeat callbacks do nothing beyond the argument null
 * checks.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class HideOnAnimationEnd implements Animator.AnimatorListener {
   public final View target;

   public HideOnAnimationEnd(View target) {
      this.target = target;
   }

   @Override
   public void onAnimationCancel(@NotNull Animator animation) {
      Checks.checkNotNullParameter(animation, "animation");
      target.setVisibility(View.GONE);
   }

   @Override
   public void onAnimationEnd(@NotNull Animator animation) {
      Checks.checkNotNullParameter(animation, "animation");
      // Setting alpha to 0 first keeps the view invisible even if its visibility is later restored
      // without resetting alpha.
      target.setAlpha(0.0F);
      target.setVisibility(View.GONE);
   }

   @Override
   public void onAnimationRepeat(@NotNull Animator animation) {
      Checks.checkNotNullParameter(animation, "animation");
   }

   @Override
   public void onAnimationStart(@NotNull Animator animation) {
      Checks.checkNotNullParameter(animation, "animation");
   }
}
