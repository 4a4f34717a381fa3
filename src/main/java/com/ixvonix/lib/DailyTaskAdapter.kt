package com.ixvonix.lib

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.logansquare.LoganSquare
import com.bumptech.glide.Glide
import com.coloring.games.paint.by.number.magic.color.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import java.text.DateFormatSymbols
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Adapter for daily painting task list
 * 每日任务列表的适配器
 */
class DailyTaskAdapter(activity: FragmentActivity) :
    PaintingTaskListAdapter(
        activity,
        false,
        false,
        false,
        false,
        true,
        0,
        false,
        0,
        null,
        false
    ) {
    /**
     * The activity is held as the context for the adapter's whole lifetime.
     */
    val context: Context = activity
    /**
     * Used only to decide whether month reward style shows counts on headers.
     */
    var showHeader: Boolean = false

    var pagedList: PagedList<PaintingTaskBrief>? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Despite the name, this holds the current calendar year, the year of a month header that
     * carries none. It is read once on first use and then stays fixed for the adapter's lifetime.
     */
    private val spanCountLazy: Lazy<Int> = lazy { Calendar.getInstance().get(Calendar.YEAR) }

    val spanCount by spanCountLazy

    /**
     * Pairs of (month, year string), in insertion order. A duplicate pair is stored once.
     * DateMonthFilter matches items against both elements of each pair.
     */
    val selectedKeys = linkedSetOf<Pair<String, String>>()

    /**
     * Date strings compared with each item's date; dates not listed are locked.
     */
    var finishedDates: ArrayList<String> = arrayListOf()

    /**
     * Gets the view type for the item at the specified position
     * 获取指定位置项目的视图类型
     *
     * @param position The position of the item
     *                 项目的位置
     *
     * @return The view type
     *         视图类型
     */
    override fun getItemViewType(position: Int): Int {
        // View types: 0 is a hidden null item, 1 is the today or preview card, 2 is a date cell
        // and 3 is a month header. In expand mode, position 0 becomes type 1 only when its item
        // has a non-empty id.
        if (DailyConfig.isExpandMode()) {
            // Show today's task preview/detail for first item in expand mode
            // 在展开模式下为第一个项目显示今日任务预览/详细信息
            if (position == 0 && getTaskAt(position)?.id.isNullOrEmpty().not()) {
                return 1
            }
        } else {
            // Show today's task preview/detail for the first item
            // 为第一个项目显示今日任务预览/详细信息
            if (position == 0 && !DailyConfig.isProgressMode()) {
                // Outside expand mode, position 0 is always type 1 unless progress mode is on,
                // whatever the item holds.
                return 1
            }
        }

        // Items with an empty id are month headers
        // id为空的项目是月份标题
        if (position < itemCount && getTaskAt(position)?.id?.isEmpty() == true) {
            // An item with an empty id marks a month header, and the item carries only dateMonth.
            return 3
        }

        // Hide empty task items
        // 隐藏空任务项
        return when {
            // A null item, such as one not yet loaded, is bound to EmptyViewHolder, which hides
            // its view.
            getTaskAt(position) == null -> 0
            else -> 2
        }
    }


    /**
     * The latest submitted list is kept in pagedList, so the month counts use the current list.
     */
    override fun submitList(pagedList: PagedList<PaintingTaskBrief>) {
        super.submitList(pagedList)
        this.pagedList = pagedList
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DailyTodayViewHolder) {
            holder.countDownTimer.cancel()
            holder.countDownTimer.start()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DailyTodayViewHolder) {
            holder.countDownTimer.cancel()
        }
    }

    /**
     * Binds data to task item view holders
     * 将数据绑定到任务项视图持有者
     *
     * @param holder The view holder
     *              视图持有者
     * @param position The position of the item
     *                 项目的位置
     */
    override fun bindTaskItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The base binding runs first, so the values set below take precedence over it.
        super.bindTaskItem(holder, position)

        if (holder is DailyPreviewViewHolder) {
            // Handler for preview card view
            // 预览卡片视图的处理器
            val month = getTaskAt(position)?.dateMonth.orEmpty()
            val day = getTaskAt(position)?.dateDay.orEmpty()
            if (month.isNotEmpty() && day.isNotEmpty() && !DailyConfig.isProgressMode()) {
                // Get month and day from task data
                // 从任务数据获取月份和日期
                try {
                    // Set to the short month name from DateFormatSymbols or the month name from resources
                    // 使用DateFormatSymbols的短月份名称或资源中的月份名称
                    val monthIndex = month.toInt() - 1

                    // Short month names follow the default locale, so "3" becomes "Mar" in
                    // English. An index outside 0 to 11 throws and is caught below.
                    if (DailyConfig.isBorderStyle() || DailyConfig.isBorderCountStyle() || DailyConfig.isMonthRewardStyle()) {
                        val dateFormatSymbols = DateFormatSymbols.getInstance()
                        holder.monthView?.text = dateFormatSymbols.shortMonths[monthIndex]
                    } else {
                        // Month names from resources for other configurations
                        // 其他配置使用资源中的月份名称
                        holder.monthView?.text =
                            holder.itemView.context.resources.getStringArray(R.array.month)[monthIndex]
                    }
                    holder.monthView?.visibility = View.VISIBLE

                    // Set day number directly from dateDay without any transformation
                    // 直接从dateDay设置天数，不做任何转换
                    holder.dateView?.text = day

                } catch (e: Exception) {
                    // On this path the day text is not updated, so a recycled holder keeps its
                    // previous value.
                    holder.monthView?.visibility = View.GONE
                }
            }

            // Set motto text with a fallback default value
            // 设置励志文本，提供默认值作为后备
            holder.mottoView?.text = getTaskAt(position)?.todayTipsText
                ?: "The greatest test of courage on earth is to bear defeat without losing heart."

            // A null item returns before any click listener is set. The motto has already fallen
            // back to the default text.
            val curTask = getTaskAt(position) ?: return
            if (DailyConfig.isDailyRewardStyle()) {
                // The stored value is a JSON array of date strings, and a missing pref parses as
                // an empty list. The statue shows unlocked only when this task's date is in it.
                val rewardListJson = Prefs.getString(holder.context, "prefDailyTodayTaskRewardList")
                val rewardList = LoganSquare.parseList(rewardListJson ?: "[]", String::class.java)
                // The lock is shown only while the task's status is None.
                holder.lockView?.visibility = if (curTask.executeStatus != ExecuteStatus.None) View.GONE else View.VISIBLE
                holder.statueView?.apply {
                    if (!rewardList.contains(curTask.getDate())) {
                        setImageResource(R.drawable.img_daily_reward_lock)
                    } else {
                        setImageResource(R.drawable.img_daily_reward_unlocked)
                    }
                }
                holder.colorTextView?.apply {
                    if (curTask.executeStatus != ExecuteStatus.Done) {
                        this.text = holder.context.resources.getText(R.string.spd_event_item_color)
                    } else {
                        this.text = holder.context.resources.getText(R.string.task_btn_restart)
                    }
                }
            }

            // Click listener for the preview card
            // 预览卡片的点击监听器
            holder.previewView.setOnClickListener(
                DailyPreviewClick(curTask, this, position, 0))

            // Play button click listener
            // 播放按钮点击监听器
            holder.playView?.setOnClickListener(
                DailyPlayClick(curTask, this, position, 0))

            // Calendar button click listener
            // 日历按钮点击监听器
            holder.calendarView?.setOnClickListener(DailyCalendarClick(this, 20))
        } else if (holder is DailyTodayViewHolder) {
            // Handler for today's special task card
            // 今日特殊任务卡片的处理器
            val curTask = getTaskAt(position) ?: return
            // This is the adapter's context, not the holder's.
            val context = this@DailyTaskAdapter.context
            // Start countdown timer for next day's task
            // 启动下一天任务的倒计时定时器
            holder.countDownTimer.cancel()
            holder.countDownTimer.start()

            // Check if current task is already being colorized
            // 检查当前任务是否已经在着色
            val prefColorizeTodayId = Prefs.getString(context, "prefColorizeDailyTodayID") ?: ""

            // Create bounce animation to draw attention
            // 创建弹跳动画以吸引注意力
            val animator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f)
            // A new animator is created on every bind. It scales 1.0 → 1.1 → 1.0, and repeatCount
            // 1 plays it twice at 500 ms each.
            animator.addUpdateListener(HolderAnimatorUpdateListener(holder, 8))
            animator.addListener(TodayAnimatorListener(holder, animator))
            animator.repeatCount = 1

            // Run bounce animation twice
            // 运行弹跳动画两次
            animator.duration = 500
            animator.start()

            // Only show hint elements if task isn't active
            // 仅当任务不活动时显示提示元素
            if (prefColorizeTodayId != curTask.id) {
                holder.openGiftText.visibility = View.VISIBLE
                holder.timeText.visibility = View.VISIBLE
                holder.guideView.visibility = View.VISIBLE
                holder.blindsView.visibility = View.VISIBLE

            } else {
                holder.openGiftText.visibility = View.GONE
                holder.timeText.visibility = View.GONE
                holder.guideView.visibility = View.GONE
                holder.blindsView.visibility = View.GONE
            }

            // Handle task activation and gift opening
            // 处理任务激活和礼物开启
            if (prefColorizeTodayId != curTask.id) {
                holder.openGiftText.visibility = View.VISIBLE
                holder.timeText.visibility = View.VISIBLE
                holder.guideView.visibility = View.VISIBLE
                // Handle gift opening click
                // 处理礼物开启点击
                holder.openGiftText.setOnClickListener(
                    DailyOpenGiftClick(holder, context, curTask, 1))
            }


            // Click listener for the today's task card
            // 今日任务卡片的点击监听器
            holder.previewView.setOnClickListener(
                DailyTodayClick(23, curTask, holder))
        } else if (holder is DailyDateViewHolder) {
            // Handler for daily date cards
            // 每日日期卡片的处理器
            val detail = getTaskAt(position) ?: return

            // Get month and date from task
            // 从任务获取月份和日期
            val month = detail.dateMonth
            val dateLabel = detail.dateDay

            // Lock dates that are not in the finished list
            // 锁定不在已完成列表中的日期
            val shouldLock = finishedDates.contains(detail.date).not()

            holder.lockView?.visibility = if (shouldLock) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (DailyConfig.isProgressMode()) {
                // In progress mode the animation view is shown only for unlocked dates.
                holder.animationView?.visibility = if (!shouldLock) View.VISIBLE else View.GONE
            }

            // Show the date label; the month label stays hidden
            // 显示日期标签；月份标签保持隐藏
            if (month != null && dateLabel != null) {
                // A blank day hides the label. The month label in a date cell is always hidden.
                if (dateLabel.isNotBlank()) {
                    holder.dateLabelView.text = dateLabel
                    holder.dateLabelView.visibility = View.VISIBLE
                } else {
                    holder.dateLabelView.visibility = View.GONE
                }
                holder.monthView.visibility = View.GONE

            } else {
                // Hide labels if date info unavailable
                // 如果日期信息不可用，则隐藏标签
                holder.dateLabelView.visibility = View.GONE
                holder.monthView.visibility = View.GONE

            }

            // Show progress information if enabled
            // 如果启用，显示进度信息
            if (DailyConfig.isProgressMode() && detail.executeStatus != ExecuteStatus.None) {
                val process = detail.percentage
                if (finishedDates.contains(detail.date)) {
                    // Progress shows only between 1 and 99. At 0 or 100 the date label is shown
                    // instead.
                    if (process in 1..99) {
                        if (DailyConfig.circleProgressEnabled.value) {
                            // Show circular progress view
                            // 显示圆形进度视图
                            holder.progressView?.visibility = View.VISIBLE
                            (holder.progressView as? CircleProgressView)?.setProgress(process)
                        } else {
                            // Show text progress
                            // 显示文本进度
                            holder.progressTextView?.visibility = View.VISIBLE
                            holder.progressTextView?.text = "${process}%"
                        }
                    } else {
                        // Hide progress views for 0% or 100%
                        // 对于0%或100%隐藏进度视图
                        holder.progressTextView?.visibility = View.GONE
                        holder.progressView?.visibility = View.GONE
                        holder.dateLabelView.visibility = View.VISIBLE
                    }
                } else {
                    // Do not show progress for dates that are not in the finished list
                    // 不在已完成列表中的日期不显示进度
                    holder.progressTextView?.visibility = View.GONE
                    holder.progressView?.visibility = View.GONE
                    holder.dateLabelView.visibility = View.VISIBLE
                }
            } else {
                // Hide progress views when feature disabled
                // 功能禁用时隐藏进度视图
                holder.progressTextView?.visibility = View.GONE
                holder.progressView?.visibility = View.GONE
                holder.dateLabelView.visibility = View.VISIBLE
            }

            // Show the selected border, cleared after a delay
            // 显示选中边框，延迟后清除
            if (DailyConfig.isBorderStyle() || DailyConfig.isBorderCountStyle()) {
                // Select border view
                // 选择边框视图
                val view: View? =
                    holder.itemView.findViewById(
                        holder.itemView.context.resources.getIdentifier(
                            "v_selected_border",
                            "id",
                            holder.itemView.context.packageName
                        )
                    )
                view?.apply {
                    visibility = if (detail.showBorder) View.VISIBLE else View.GONE
                    // Visibility follows showBorder at bind time. After 2000 ms,
                    // HideBorderRunnable clears only the flag, so the view changes on the next
                    // bind.
                    postDelayed(HideBorderRunnable(detail), 2000L)
                }
            }
        } else if (holder is DailyMonthViewHolder) {
            // Handler for month info card
            // 月份信息卡片的处理器
            if (position in 0 until itemCount) {

                val month = getTaskAt(position)?.dateMonth.orEmpty()
                // count is the header's year, so the header reads as the month name followed by the year.
                val count = getTaskAt(position)?.dateYear?.toIntOrNull() ?: spanCount

                if (month.isEmpty()) {
                    holder.monthTextView.visibility = View.GONE
                } else {
                    try {
                        // Set month name with count badge if needed
                        // 如果需要，设置带计数标记的月份名称
                        val monthIndex = month.toInt() - 1
                        val titleMonth =
                            holder.itemView.context.resources.getStringArray(R.array.month)[monthIndex]

                        // Add count suffix when relevant features are enabled
                        // 当相关功能启用时添加计数后缀
                        val displayMonth =
                            if (DailyConfig.isProgressMode() || DailyConfig.showMonthSuffix.value) {
                                "$titleMonth $count"
                            } else {
                                titleMonth
                            }
                        holder.monthTextView.text = displayMonth
                        holder.monthTextView.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        // If parsing fails, hide month label
                        // 如果解析失败，则隐藏月份标签
                        holder.monthTextView.visibility = View.GONE
                    }
                    // Both keys are set for any non-empty month, even when the label failed to
                    // parse.
                    holder.dateMonthKey = month
                    holder.dateKey = makeDateKey(count, month)
                }

                // Show the month's task count
                // 显示该月的任务数量
                if (DailyConfig.isDailyRewardStyle() || DailyConfig.isBorderCountStyle() || (!showHeader && DailyConfig.isMonthRewardStyle()) || DailyConfig.isExpandMode()) {
                    val currentTask = getTaskAt(position)
                    val monthTasks = currentTask?.dateMonth
                    // Counts come from pagedList, not the current adapter list. Blank ids, meaning
                    // month headers, are excluded. A null pagedList gives 0/0.
                    val monthItems =
                        pagedList?.filter { it.id.isNotBlank() && it.dateMonth == monthTasks && it.dateYear == count.toString() }?.toMutableList()
                    // Get completed task count for this month
                    // 获取该月已完成的任务数量
                    var doneCount =
                        monthItems?.filter { it.executeStatus == ExecuteStatus.Done }?.size ?: 0
                    // Get total task count for this month
                    // 获取该月的总任务数量
                    var taskCount = monthItems?.size ?: 0

                    if (DailyConfig.isMonthRewardStyle()) {
                        // Month reward style caps the count at 10. For example, 13 done tasks
                        // display as "10/10" and set progress to 10.
                        taskCount = 10
                        if (doneCount > 10) {
                            doneCount = 10
                        }
                        holder.progressBar?.visibility = View.VISIBLE
                        holder.hintView?.visibility = View.VISIBLE

                        holder.progressBar?.progress = doneCount
                        val rewardRecord =
                            Prefs.getStringSet("prefDailyRewardGetRecord")
                        // The hint is active only when all 10 are done and this month's key is
                        // non-blank and not yet in the reward record.
                        holder.hintView?.isSelected =
                            doneCount > 0 && doneCount == 10 &&
                                    (!holder.dateKey.isNullOrBlank() &&
                                        holder.dateKey !in rewardRecord)
                        if (holder.hintView?.isSelected == true) {
                            // Swings between −30° and +30° around the view centre. repeatCount 4
                            // with REVERSE gives 5 passes of 500 ms, 2500 ms in total.
                            val rotate = RotateAnimation(
                                -30f, 30f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            )
                            rotate.duration = 500
                            rotate.repeatMode = Animation.REVERSE
                            rotate.repeatCount = 4

                            holder.hintView?.startAnimation(rotate)
                        }

                        // Logged every time this header is bound, not only when the holder is
                        // created.
                        val bundle = Bundle()
                        bundle.putString("month", holder.dateMonthKey)
                        bundle.putString("status", if (holder.hintView?.isSelected == true) "on" else "off")
                        Analytics.logEvent(bundle, "DailyPage_HintReward_onCreate")
                    }

                    // Display count in format "completed/total"
                    // 以"已完成/总数"的格式显示计数
                    holder.countView?.text = "${doneCount}/${taskCount}"
                    holder.countView?.visibility = View.VISIBLE

                    // Set reward hint click handling
                    // 设置奖励提示点击处理
                    holder.hintView?.let {
                        it.bind(DailyHintClick(holder, this, position))
                    }
                    // Update selected state
                    // 更新选择状态
                    holder.itemView.isSelected = currentTask?.isSelected ?: false

                    // Hide elements not needed in month view
                    // 隐藏在月视图中不需要的元素
                    holder.itemView.findViewById<View>(R.id.layout_item)?.visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.cl_container)?.visibility = View.GONE

                    // Apply saved selection state
                    // 应用保存的选择状态
                    holder.itemView.isSelected = selectedKeys.contains(
                        Pair(
                            monthTasks ?: "",
                            count.toString()
                        )
                    )

                    // Month header click handler
                    // 月份标题点击处理器
                    if (DailyConfig.isExpandMode() && !DailyConfig.isBorderStyle()) {
                        // The header click is set only in expand mode without border style.
                        holder.itemView.setOnClickListener(
                            DailyItemClick(currentTask, this, monthTasks))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Both type-1 branches inflate the same layout. Only the holder class differs, chosen by
        // the today-gift style.
        return when (viewType) {
            1 -> {
                // Create preview/motto card or interactive gift container
                // 创建预览/励志卡片或交互式礼物容器
                if (DailyConfig.isTodayGiftStyle()) {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.layout_daily_detail_today, parent, false)
                    DailyTodayViewHolder(context, view, actionListener)
                } else {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.layout_daily_detail_today, parent, false)
                    DailyPreviewViewHolder(context, view, actionListener)
                }

            }

            2 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_module_daily_detail_item, parent, false)

                DailyDateViewHolder(view, actionListener)
            }

            3 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_daily_month_item, parent, false)

                DailyMonthViewHolder(view, actionListener)
            }

            else -> {
                // Create invisible empty view
                // 创建不可见的空视图
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_module_daily_detail_item, parent, false)

                EmptyViewHolder(view, actionListener)
            }
        }
    }

    override fun isStaggeredLayout(): Boolean {
        return false
    }

    /**
     * View holder for empty items
     * 空项目的视图持有者
     *
     * @param view The view to hold
     *             要持有的视图
     * @param actionListener The action listener
     *                       操作监听器
     */
    class EmptyViewHolder(view: View, actionListener: PaintingTaskListAdapter.TaskActionListener?) :
        PaintingTaskListAdapter.PaintingTaskViewHolder(view, actionListener, 0) {
        init {
            // The view is hidden so null items render nothing.
            view.visibility = View.GONE
        }
    }

    /**
     * View holder for month items
     * 月份项目的视图持有者
     *
     * @param view The view to hold
     *             要持有的视图
     * @param actionListener The action listener
     *                       操作监听器
     */
    class DailyMonthViewHolder(view: View, actionListener: PaintingTaskListAdapter.TaskActionListener?) :
        PaintingTaskListAdapter.PaintingTaskViewHolder(view, actionListener, 1000) {

        val monthTextView: AppCompatTextView = view.findViewById(R.id.tv_month)
        var countView: TextView? = null
        var progressBar: ProgressBar? = null
        var hintView: ImageView? = null
        var dateMonthKey: String? = null
        var dateKey: String? = null

        init {
            // Initialize conditional UI elements based on app configuration
            // 根据应用配置初始化条件UI元素
            if (DailyConfig.isDailyRewardStyle() || DailyConfig.isBorderCountStyle() ||
                DailyConfig.isMonthRewardStyle() || DailyConfig.isExpandMode()) {
                // getIdentifier returns 0 for a missing name. Views stay null in that case, and in
                // other styles, so the ?. calls during binding do nothing.
                val countId =
                    view.context.resources.getIdentifier("tv_count", "id", view.context.packageName)
                if (countId != 0) {
                    countView = view.findViewById(countId)
                }
            }

            if (DailyConfig.isMonthRewardStyle()) {
                val progressId =
                    view.context.resources.getIdentifier("pb_task_count", "id", view.context.packageName)
                if (progressId != 0) {
                    progressBar = view.findViewById(progressId)
                }
                val hintId =
                    view.context.resources.getIdentifier("iv_hint", "id", view.context.packageName)
                if (hintId != 0) {
                    hintView = view.findViewById(hintId)
                }
            }
        }
    }

    /**
     * View holder for daily task items
     * 每日任务项目的视图持有者
     *
     * @param view The view to hold
     *             要持有的视图
     * @param actionListener The action listener
     *                       操作监听器
     */
    class DailyDateViewHolder(
        view: View,
        actionListener: PaintingTaskListAdapter.TaskActionListener?
    ) : PaintingTaskListAdapter.PaintingTaskViewHolder(view, actionListener, 0) {
        val dateLabelView: AppCompatTextView = view.findViewById(R.id.tv_date_label)
        val monthView: AppCompatTextView = view.findViewById(R.id.tv_month)

        var lockView: AppCompatImageView? = null
        var progressTextView: AppCompatTextView? = null
        var progressView: AppCompatImageView? = null

        init {
            // Init other views
            // 初始化其他视图
            if (DailyConfig.isProgressMode()) {
                // Lock icon
                val imageViewId =
                    view.context.resources.getIdentifier("iv_lock", "id", view.context.packageName)
                // lockView and progressTextView are resolved only in progress mode and are
                // otherwise null.
                lockView = view.findViewById(imageViewId)

                // Progress text
                val progressViewId = view.context.resources.getIdentifier(
                    "tv_progress",
                    "id", view.context.packageName
                )
                progressTextView = view.findViewById(progressViewId)
            }
            // progressView is resolved only when circle progress is on. Binding casts it to
            // CircleProgressView.
            if (DailyConfig.circleProgressEnabled.value) {
                // Progress circle view
                val viewId =
                    view.context.resources.getIdentifier("iv_progress", "id", view.context.packageName)
                progressView = view.findViewById(viewId)
            }
        }

        override fun updateProgress(index: Int, total: Int, needAnim: Boolean) {
            // No implementation needed
            // 不需要实现
        }
    }

    /**
     * View holder for preview card
     * 预览卡片的视图持有者
     *
     * @property context The context
     *                   上下文
     * @param view The view to hold
     *             要持有的视图
     * @param actionListener The action listener
     *                       操作监听器
     */
    class DailyPreviewViewHolder(
        val context: Context,
        view: View,
        actionListener: PaintingTaskListAdapter.TaskActionListener?
    ) : PaintingTaskListAdapter.PaintingTaskViewHolder(view, actionListener, 0) {
        val dateView: AppCompatTextView? = view.findViewById(R.id.tv_date)
        val monthView: AppCompatTextView? = view.findViewById(R.id.tv_month)
        val mottoView: AppCompatTextView? = view.findViewById(R.id.tv_motto)
        val playView: AppCompatImageView? = view.findViewById(R.id.iv_play)
        var calendarView: AppCompatImageView? = null

        var lockView: AppCompatImageView? = null
        var statueView: AppCompatImageView? = null

        var colorTextView: AppCompatTextView? = null

        init {
            // Set a 4dp margin on the preview card
            // 为预览卡片设置4dp的边距
            val cardView: CardView? = view.findViewById(R.id.card_preview_container)
            cardView?.let {
                // Assumes the card's layout params are MarginLayoutParams; any other type throws
                // ClassCastException. The 4dp margin is rounded to whole pixels.
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                val convertMargin = dpToPx(4F).roundToInt()
                layoutParams.setMargins(convertMargin, convertMargin, convertMargin, convertMargin)
                it.layoutParams = layoutParams
            }

            // Calendar animation icon
            // 日历动画图标
            val calendarViewId =
                view.context.resources.getIdentifier("iv_calendar", "id", view.context.packageName)
            if (calendarViewId != 0) {
                calendarView = view.findViewById(calendarViewId)
                // Load calendar animation GIF
                // 加载日历动画GIF
                if (context.isAlive && calendarView?.drawable == null) {
                    calendarView?.let { view ->
                        Glide.with(context).asGif().load(R.drawable.ic_calendar_animation)
                            .into(view)
                    }
                }
            }

            // Reward views are resolved only in daily reward style and are otherwise null.
            if (DailyConfig.isDailyRewardStyle()) {
                // Reward views
                // 奖励视图
                val lockId =
                    view.context.resources.getIdentifier("iv_lock", "id", view.context.packageName)
                val statueId =
                    view.context.resources.getIdentifier("iv_reward_statue", "id", view.context.packageName)
                val colorId =
                    view.context.resources.getIdentifier("tv_color", "id", view.context.packageName)
                if (lockId != 0) {
                    lockView =
                        view.findViewById(lockId)
                }
                if (statueId != 0) {
                    statueView =
                        view.findViewById(statueId)
                }
                if (colorId != 0) {
                    colorTextView =
                        view.findViewById(colorId)
                }

            }
        }

        override fun updateSelection(show: Boolean) {
            // No implementation needed
            // 不需要实现
        }

        override fun updateProgress(index: Int, total: Int, needAnim: Boolean) {
            // No implementation needed
            // 不需要实现
        }

    }

    /**
     * View holder for today's featured task
     * 今日特色任务的视图持有者
     *
     * @param context The context
     *               上下文
     * @param view The view to hold
     *             要持有的视图
     * @param listener The action listener
     *                操作监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    class DailyTodayViewHolder(
        context: Context,
        view: View,
        val listener: PaintingTaskListAdapter.TaskActionListener?
    ) : PaintingTaskListAdapter.PaintingTaskViewHolder(view, listener, 0) {
        // Text for opening daily gift
        // 开启每日礼物的文本
        val openGiftText: AppCompatTextView =
            view.findViewById(
                context.resources.getIdentifier(
                    "tv_open_gift",
                    "id",
                    context.packageName
                )
            )
        // Countdown timer text
        // 倒计时文本
        val timeText: AppCompatTextView = view.findViewById(R.id.tv_time)
        // Tips for new image
        // 新图像提示
        val tipsText: AppCompatTextView =
            view.findViewById(
                context.resources.getIdentifier(
                    "tv_new_image_tips",
                    "id",
                    context.packageName
                )
            )
        // Guide view
        // 引导视图
        val guideView: View =
            view.findViewById(
                context.resources.getIdentifier(
                    "view_guide",
                    "id",
                    context.packageName
                )
            )
        // Blinds view for gift animation
        // 礼物动画的百叶窗视图
        val blindsView: BlindsView =
            view.findViewById(
                context.resources.getIdentifier(
                    "view_blinds",
                    "id",
                    context.packageName
                )
            )
        // Gift view
        // 礼物视图
        val giftView: View =
            view.findViewById(
                context.resources.getIdentifier(
                    "view_gift",
                    "id",
                    context.packageName
                )
            )
        // Background view
        // 背景视图
        val bgView: View = view.findViewById(R.id.iv_bg)

        // Timer for countdown display
        // 倒计时显示的定时器
        val countDownTimer: CountDownTimer by lazy {
            object : CountDownTimer(millisToNextUtcMidnight(), 1000) {
                /**
                 * Updates the countdown text every second
                 * 每秒更新倒计时文本
                 */
                override fun onTick(millisUntilFinished: Long) {
                    // For spans under one day, day is always 0. With 48,600,000 ms left: hour =
                    // 13, minute = 30, second = 0.
                    val millisLeft = millisToNextUtcMidnight()
                    val day = (millisLeft / (24 * 60 * 60 * 1000))
                    val hour = (millisLeft % (24 * 60 * 60 * 1000) / (60 * 60 * 1000))
                    val minute = (millisLeft % (60 * 60 * 1000) / (60 * 1000))
                    val second = (millisLeft % (60 * 1000) / 1000)

                    // Set text in format dd:hh:mm:ss
                    // 设置文本格式为 dd:hh:mm:ss
                    timeText.text = "${padTwoDigits(day)}:${padTwoDigits(hour)}:${padTwoDigits(minute)}:${padTwoDigits(second)}"
                }

                override fun onFinish() {
                }
            }
        }

        init {
            // Block touch events for blinds view
            // 阻止百叶窗视图的触摸事件
            blindsView.setOnTouchListener(object : View.OnTouchListener {
                // Returning true consumes every touch, so taps never reach views beneath.
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return true
                }
            })
            // Block touch events for gift view
            // 阻止礼物视图的触摸事件
            giftView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return true
                }
            })
            // Block touch events for background view
            // 阻止背景视图的触摸事件
            bgView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return true
                }
            })
        }

        /**
         * Helper function to pad single digit numbers with a leading zero
         * 辅助函数，用于在单数字前添加前导零
         */
        private fun padTwoDigits(number: Long): String {
            // Pads single digits to two characters, for example 5 becomes "05".
            return if (number < 10) "0$number" else number.toString()
        }

        /**
         * Milliseconds left until the next UTC midnight. Integer division gives whole days since
         * the epoch, and adding 1 gives the start of tomorrow. At 10:30 UTC (37,800,000 ms into
         * the day), 86,400,000 − 37,800,000 = 48,600,000 ms, shown as 00:13:30:00. The product is
         * Long, so it does not overflow Int.
         */
        private fun millisToNextUtcMidnight(): Long =
            (System.currentTimeMillis() / 86400000 + 1) * 24 * 60 * 60 * 1000 - System.currentTimeMillis()
    }
}
