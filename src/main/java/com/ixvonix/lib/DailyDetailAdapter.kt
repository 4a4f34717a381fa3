/*
 * Turns a list of daily painting tasks into a grid with a fixed number of columns. updateTasks
 * drops tasks dated after today and inserts null filler entries so that each month starts a new
 * row, building items, which getItemCount and getTaskAt read. getItemViewType gives position 0 a
 * separate layout when its date is the current day, gives nulls a hidden cell and gives every
 * other entry a day cell. bindTaskItem then sets the day number and, on the first cell of each
 * month, the month name, adding that position to shownMonthPositions, a set every
 * DateHeaderViewHolder shares by reference.
 */
package com.ixvonix.lib

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.coloring.games.paint.by.number.magic.color.R
import com.norsalix.art.model.PaintingTaskBrief
import java.util.Calendar
import kotlin.math.roundToInt

class DailyDetailAdapter(val context2: Context, val spanCount: Int) :
    PaintingTaskListAdapter(context2, false, false, false, false, true, 0, false, 0, null, false) {

    val items = ArrayList<PaintingTaskBrief?>()

    /**
     * This adapter only adds to this set, through bindTaskItem, and never removes from it, so it
     * keeps growing until the property is reassigned.
     */
    var shownMonthPositions = LinkedHashSet<Int>()

    override fun getItemCount() = items.size

    // View types: 1 = today's task at the top, 0 = empty filler cell, 2 = regular day
    override fun getItemViewType(pos: Int): Int {
        // Only position 0 is checked against the current day, and a null year, month or day makes
        // it false. Calendar.MONTH counts from zero, so one is added before comparing it with
        // dateMonth.
        val today = if (pos == 0) getTaskAt(0)?.run {
            val year = dateYear?.toInt() ?: return@run false
            val month = dateMonth?.toInt() ?: return@run false
            val day = dateDay?.toInt() ?: return@run false
            val calendar = Calendar.getInstance()
            year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1 &&
                day == calendar.get(Calendar.DAY_OF_MONTH)
        } == true else false
        return when {
            today -> 1
            getTaskAt(pos) == null -> 0
            else -> 2
        }
    }

    override fun bindTaskItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class binds the shared task content first, and this method then adjusts only
        // the day and month labels.
        super.bindTaskItem(holder, position)
        when (holder) {
            is TodayViewHolder -> {}
            is DateHeaderViewHolder -> {
                val firstPos = position < 2
                // A previous cell that is a null filler has a null dateMonth, which always
                // differs, so after padding the next task counts as a month start. Positions 0 and
                // 1 always count as a month start.
                val first = firstPos || getTaskAt(position)?.dateMonth != getTaskAt(position - 1)?.dateMonth
                val month = getTaskAt(position)?.dateMonth

                val dateDaty = getTaskAt(position)?.dateDay

                if (month != null && dateDaty != null) {
                    // If the day is blank, its label is hidden instead of showing empty text.
                    if (dateDaty.isBlank()) holder.dayLabel.visibility = View.GONE else {
                        holder.dayLabel.text = dateDaty
                        holder.dayLabel.visibility = View.VISIBLE
                    }
                    if (first) {try {
                        holder.shownPositions.add(holder.position)
                        // The 1-based month indexes the month string array after subtracting one.
                        // A non-numeric or out-of-range month throws, and the catch below hides
                        // the label instead.
                        holder.monthLabel.text = holder.itemView.context.resources.getStringArray(R.array.month)[(month.toInt()-1)]
                        holder.monthLabel.visibility = View.VISIBLE
                    }catch (e: Exception){
                        holder.monthLabel.visibility = View.GONE
                    }  } else {
                        holder.monthLabel.visibility = View.GONE
                    }
                } else {
                    holder.dayLabel.visibility = View.GONE
                    holder.monthLabel.visibility = View.GONE
                }
            }
            is EmptyViewHolder -> {}
        }
    }

    /**
     * Indexes outside the list, including -1 when position - 1 is looked up for position 0, return
     * null instead of throwing.
     */
    override fun getTaskAt(position: Int): PaintingTaskBrief? {
        return try {
           items[ position]
        }catch (e:IndexOutOfBoundsException){
            null
        }
    }

    override fun isStaggeredLayout() = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> TodayViewHolder(
                LayoutInflater.from(context2).inflate(R.layout.layout_module_daily_detail_today,
                parent, false, ),
                actionListener
            )
            2 -> {
                DateHeaderViewHolder(
                    LayoutInflater.from(context2).inflate(R.layout.layout_module_daily_detail_item,
                        parent, false,),
                    actionListener,
                    shownMonthPositions
                )
            }
            else -> EmptyViewHolder(
                LayoutInflater.from(context2).inflate(R.layout.layout_module_daily_detail_item,
                    parent, false),
                actionListener
            )
        }
    }

    class DateHeaderViewHolder(
        itemView: View,
        actionListener: TaskActionListener?,
        record: LinkedHashSet<Int>
    ) : PaintingTaskViewHolder(itemView, actionListener) {
        val shownPositions: MutableSet<Int> = record
        val monthLabel: AppCompatTextView = itemView.findViewById(R.id.tv_month)
        val dayLabel: AppCompatTextView = itemView.findViewById(R.id.tv_date_label)
        /**
         * The empty body keeps day cells from showing jigsaw progress.
         */
        override fun setJigsawProgress(dateId: Int, progress: Int, selected: Boolean) {}
    }

    class TodayViewHolder(itemView: View, actionListener: TaskActionListener?) :
        PaintingTaskViewHolder(itemView, actionListener) {
            val itemLayout: View
        init {
            val cardCont = itemView.findViewById<CardView>(R.id.card_preview_container)
            val previewCard = itemView.findViewById<CardView>(R.id.preview_card)
            itemLayout=itemView.findViewById<View>(R.id.layout_item)
            val iconToday = itemView.findViewById<AppCompatImageView>(R.id.iv_today_label)
            val timeName = itemView.findViewById<AppCompatTextView>(R.id.tv_countdown_time_name)
            val timeValue = itemView.findViewById<AppCompatTextView>(R.id.tv_countdown_time_value)
            iconToday.visibility = View.VISIBLE
            previewCard.setCardBackgroundColor(ContextCompat.getColor(itemView.context,R.color.module_daily_color))
            cardCont?.run {
                // Converts 4 with dp2 and rounds it to a whole margin. The layoutParams are
                // assigned back to themselves so that the view applies the changed margins.
                val margin = 4f.dp2.roundToInt()
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin, margin, margin, margin)
                layoutParams = layoutParams
            }
        }

        override fun setJigsawProgress(dateId: Int, progress: Int, selected: Boolean) {}
        /**
         * The today cell shows neither jigsaw progress nor the video label.
         */
        override fun setVideoLabelVisible(visible: Boolean) {}
    }

    class EmptyViewHolder(itemView: View, actionListener: TaskActionListener?) :
        PaintingTaskViewHolder(itemView, actionListener) {
        init {
            // Filler cells still take up a grid position but show nothing.
            itemView.visibility = View.GONE
        }

    }


    override fun updateTasks(originList: List<PaintingTaskBrief>) {
        super.updateTasks(originList)
        items.clear()
        // Skipped tasks never become the last entry, so month changes are only detected between
        // tasks that are kept.
        for (brief in originList) {
            // Only kept tasks are compared as the previous entry when checking for a month
            // change.
            if (!brief.beforeOrToday()) continue
            // The padding places the first task of each new month at an index i where (i - 1) %
            // spanCount == 0. For example, with spanCount 3 and 5 entries, (5 - 1) % 3 = 1 and (3
            // - 1) % 3 = 2, so two nulls are added and the task lands at index 7, where (7 - 1) %
            // 3 = 0.
            if (items.isEmpty()) items.add(brief) else {
                // Pad with empty cells so the new month starts on a new row
                if (items.last()?.dateMonth != brief.dateMonth) {
                    (0 until (spanCount - (items.size-1) % spanCount) % spanCount).forEach { _ ->
                        items.add(null)
                    }
                }
                items.add(brief)
            }
        }
        // The whole list is rebuilt, so every position is refreshed rather than only the changed
        // ranges.
        notifyDataSetChanged()
    }


}
