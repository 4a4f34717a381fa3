package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import com.norsalix.art.model.PaintingTaskBrief

// The daily list's click handlers and animation listeners (DailyTaskAdapter sets them on its rows).

/** The picture of the daily card: opens the task. */
class DailyPreviewClick(
    private val task: PaintingTaskBrief,
    private val adapter: DailyTaskAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.actionListener?.onTaskClick(PaintingTaskListAdapter.centerOf(v), task)
    }
}

/** The play button of the daily card: opens the task. */
class DailyPlayClick(
    private val task: PaintingTaskBrief,
    private val adapter: DailyTaskAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        Analytics.logEvent(null, "DailyPage_Play_onClick")
        adapter.actionListener?.onTaskClick(PaintingTaskListAdapter.centerOf(v), task)
    }
}

/** The calendar button of the daily card. */
class DailyCalendarClick(private val adapter: DailyTaskAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.actionListener?.onCalendarClick()
    }
}

/** "Open the gift" on today's card: uncovers today's picture for good and opens it. */
class DailyOpenGiftClick(
    private val holder: DailyTaskAdapter.DailyTodayViewHolder,
    private val context: Context,
    private val task: PaintingTaskBrief,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        Prefs.getPreferences(context).edit().putString("prefColorizeDailyTodayID", task.id).apply()
        holder.openGiftText.visibility = View.GONE
        holder.timeText.visibility = View.GONE
        holder.guideView.visibility = View.GONE
        holder.blindsView.visibility = View.GONE
        holder.listener?.onTaskClick(PaintingTaskListAdapter.centerOf(v), task)
    }
}

/** Today's card: opens today's task. */
class DailyTodayClick(
    private val kind: Int,
    private val task: PaintingTaskBrief,
    private val holder: DailyTaskAdapter.DailyTodayViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.listener?.onTaskClick(PaintingTaskListAdapter.centerOf(v), task)
    }
}

/** The gift of a month header: once all ten of the month are done, claims the month's reward once. */
class DailyHintClick(
    private val holder: DailyTaskAdapter.DailyMonthViewHolder,
    private val adapter: DailyTaskAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val key = holder.dateKey
        if (!v.isSelected || key.isNullOrBlank()) {
            return
        }
        val record = Prefs.getStringSet("prefDailyRewardGetRecord")
        record.add(key)
        Prefs.putStringSet("prefDailyRewardGetRecord", record)
        val bundle = Bundle()
        bundle.putString("month", holder.dateMonthKey)
        Analytics.logEvent(bundle, "DailyPage_HintReward_onClick")
        adapter.notifyItemChanged(position)
    }
}

/** A month header in expand mode: folds the month's dates away, or shows them again. */
class DailyItemClick(
    private val task: PaintingTaskBrief?,
    private val adapter: DailyTaskAdapter,
    private val month: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val key = Pair(month ?: "", task?.dateYear ?: adapter.spanCount.toString())
        if (!adapter.selectedKeys.remove(key)) {
            adapter.selectedKeys.add(key)
        }
        adapter.actionListener?.onListRefresh()
    }
}

/** Animation steps applied to a row's views; the code says which. */
class HolderAnimatorUpdateListener(private val holder: PaintingTaskListAdapter.PaintingTaskViewHolder, private val code: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (code) {
            // 8: today's card bounces its gift
            else -> {
                val scale = animation.animatedValue as Float
                val gift = (holder as? DailyTaskAdapter.DailyTodayViewHolder)?.giftView ?: holder.itemView
                gift.scaleX = scale
                gift.scaleY = scale
            }
        }
    }
}

/** Ends today's card bounce at its rest size. */
class TodayAnimatorListener(
    private val holder: DailyTaskAdapter.DailyTodayViewHolder,
    private val animator: ValueAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        holder.giftView.scaleX = 1f
        holder.giftView.scaleY = 1f
        animator.removeAllUpdateListeners()
    }
}
