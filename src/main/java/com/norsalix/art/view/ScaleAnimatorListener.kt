/*
 * Scales a view back to full size over 300 ms once the shrink animation on it ends, first
 * detaching itself from that animator.
 */
package com.norsalix.art.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class ScaleAnimatorListener(private val animator: ViewPropertyAnimator, private val animView: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // View.animate() returns the same animator, so without this the scale-up would call this
        // listener again when it ends.
        animator.setListener(null)
        val animator = animView.animate().scaleX(1.0f).scaleY(1.0f)
        animator.setDuration(300L)
    }
}
