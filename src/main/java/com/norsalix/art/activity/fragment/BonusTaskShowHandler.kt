/*
 * Picks one painting task to feature in a bonus reward dialog once a paged task list arrives, then
 * wires the dialog's preview image and action button to that task. The IDs already featured are
 * kept in the preference set "prefBonusTaskIdSet". That set steers each pick and gains every task
 * that is picked. When no task qualifies, or the load fails, the dialog is dismissed instead.
 */
package com.norsalix.art.activity.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.PagedList
import com.bumptech.glide.Glide
import com.coloring.games.paint.by.number.magic.color.R
import com.google.android.material.imageview.ShapeableImageView
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.PreferenceHelper
import com.ixvonix.lib.ResultWrapper
import com.ixvonix.lib.setOnClickAction
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList

class BonusTaskShowHandler(
    val dialog: BonusRewardDialog,
    val previewImage: ShapeableImageView,
    val rootView: View,
    val briefResult: ResultWrapper<PaintingTaskBriefList>,
    val loadingView: View
) : (ResultWrapper<PagedList<PaintingTaskBrief>>) -> Unit {

    override fun invoke(result: ResultWrapper<PagedList<PaintingTaskBrief>>) {
        if (result.isSuccess()) {
            // A successful but null or empty list leaves nothing to show, so the attempt is logged
            // and the dialog closed.
            if (result.data.isNullOrEmpty()) {
                Analytics.logEvent(Analytics.appContext, "Bounes_FailedShow")
                dialog.dismissAllowingStateLoss()
            } else {
                val bonusTaskIdSet = PreferenceHelper.getSet("prefBonusTaskIdSet")

                val currentTask: PaintingTaskBrief? = when {
                    // The first three picks go in list order. With two IDs already stored, the
                    // item at index 2 is chosen, and getOrNull gives null if the list is shorter.
                    bonusTaskIdSet.size < 3 -> {
                        val i: Int = bonusTaskIdSet.size
                        val list: List<PaintingTaskBrief>? = result.data
                        list?.getOrNull(i)
                    }

                    (result.data?.size ?: 0) > 3 -> {
                        // After that, only items from index 3 on are candidates, such as indices 3
                        // to 9 of a ten-item list. A list of three or fewer items reaches the else
                        // branch and yields null.
                        val rangeList: List<PaintingTaskBrief>? = result.data?.subList(3, result.data?.size ?: 0)
                        rangeList?.filter {
                            val isContainsTask: Boolean = it.getId() in bonusTaskIdSet
                            // True when the task is absent from briefResult's display list, and
                            // also when that data or list is null.
                            val isContainsTaskInDisplayList: Boolean = briefResult.data?.getDisplayList()?.let { paintingTaskBriefs ->
                                paintingTaskBriefs.find { item -> item.getId() == it.getId() }
                            } == null
                            !isContainsTask && isContainsTaskInDisplayList
                        }?.randomOrNull()
                    }

                    else -> null
                }

                if (currentTask == null) {
                    Analytics.logEvent(Analytics.appContext, "Bounes_FailedShow")
                    dialog.dismissAllowingStateLoss()
                } else {
                    // The chosen ID is stored before the preview loads, so later calls skip it
                    // whatever happens to this display.
                    bonusTaskIdSet.apply {
                        add(currentTask.getId())
                    }.also {
                        PreferenceHelper.putSet("prefBonusTaskIdSet", it)
                    }
                    if (currentTask.isWallPaper()) {
                        // Wallpaper previews get a centred 220 by 330 dp frame, and the parent
                        // gets 32 dp of top and bottom padding.
                        previewImage.layoutParams = FrameLayout.LayoutParams(DimensionUtils.dpToPx(220f).toInt(), DimensionUtils.dpToPx(330f).toInt()).apply {
                            gravity = Gravity.CENTER
                        }
                        previewImage.parent.let {
                            (it as ViewGroup).setPadding(0, DimensionUtils.dpToPx(32f).toInt(), 0, DimensionUtils.dpToPx(32f).toInt())
                        }
                    }
                    Glide.with(dialog.requireContext())
                        .load(currentTask.getPreview(false, false))
                        .addListener(PreviewLoadListener(dialog, loadingView))
                        .into(previewImage)
                    val loadingLayout = rootView.findViewById<View>(R.id.loading)
                    val goColoringView = rootView.findViewById<View>(R.id.tv_button)
                    // With no tv_button in rootView, the preview gets no click action.
                    goColoringView?.setOnClickAction(PreviewClickListener(dialog, loadingLayout, currentTask))
                }
            }
        } else if (result.isFailed()) {
            // Only an explicit failure closes the dialog. Any other non-success state leaves it as
            // it is.
            dialog.dismissAllowingStateLoss()
        }
    }
}
