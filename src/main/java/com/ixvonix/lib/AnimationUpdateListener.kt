/*
 * Drives per-frame property changes for several screens from one ValueAnimator listener, picking
 * the branch by the animationId given at construction. Each branch casts target to the type that
 * id expects and applies the animator's current Float value to that screen's views. A mismatched
 * target and id pair throws ClassCastException on the first frame.
 */
package com.ixvonix.lib

import android.animation.ValueAnimator
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.activity.ModuleEventFinishActivity
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PlayingTimeTaskFinishActivity
import com.norsalix.art.view.PaintingTaskView

class AnimationUpdateListener(
    private val target: Any,
    private val animationId: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationId) {
            0 -> {
                val ctx = target as CardEventActivity
                val value = animation.animatedValue as Float
                ctx.vgStart.scaleX = value
                ctx.vgStart.scaleY = value
            }
            1 -> {
                val ctx = target as ModuleEventFinishActivity
                val ratio = animation.animatedValue as Float
                // At ratio 0 the gift is unshifted at scaleY 0.9. At ratio 1 it is shifted by
                // dpToPx(-10f) pixels and stretched to scaleY 1.1.
                ctx.ivAnimationGift.translationY = ratio * DimensionUtils.dpToPx(-10.0f)
                ctx.ivAnimationGift.scaleY = ratio * 0.2f + 0.9f
            }
            2 -> {
                val ctx = target as PaintingTaskActivity
                val scale = animation.animatedValue as Float
                // Pivots are reset to each view's current centre on every frame, so the hint and
                // its reward count grow and shrink around their middles.
                ctx.hintView.pivotX = ctx.hintView.width / 2f
                ctx.hintView.pivotY = ctx.hintView.height / 2f
                ctx.hintView.scaleX = scale
                ctx.hintView.scaleY = scale
                ctx.tvHintRewardCount.pivotX = ctx.tvHintRewardCount.width / 2f
                ctx.tvHintRewardCount.pivotY = ctx.tvHintRewardCount.height / 2f
                ctx.tvHintRewardCount.scaleX = scale
                ctx.tvHintRewardCount.scaleY = scale
            }
            3 -> {
                val ctx = target as PlayingTimeTaskFinishActivity
                val value = animation.animatedValue as Float
                ctx.doubleRewardContainer.scaleX = value
                ctx.doubleRewardContainer.scaleY = value
            }
            5 -> {
                val ctx = target as ContainerHolder
                val ratio = animation.animatedValue as Float
                ctx.clContainer.pivotX = ctx.clContainer.width / 2f
                ctx.clContainer.pivotY = ctx.clContainer.height / 2f
                ctx.clContainer.scaleX = ratio
                ctx.clContainer.scaleY = ratio
            }
            else -> {
                val view = target as PaintingTaskView
                view.invalidate()
            }
        }
    }
}
