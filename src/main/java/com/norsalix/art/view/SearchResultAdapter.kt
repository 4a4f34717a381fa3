/*
 * Drives the search screen's RecyclerView, which mixes section titles, chip rows of recent and hot
 * queries, and a two-column grid of painting tasks. updateResults stores the latest search and
 * recent-task lists, picks a SearchState from which lists are empty and how many results there
 * are, then redraws everything. getItemCount, getItemViewType and getBriefAt all read that state
 * to map a position to a row kind and a task. View types below 7 are full-width headers built as
 * title or chip holders, while types 7 to 10 are task cells whose left or right outer margin
 * alternates by column. bindPaintingTask fills a task cell from local files or remote previews,
 * plus progress, tag, price and video-ad badges, and animatedPositions records which cells may
 * play the press animation.
 */
package com.norsalix.art.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.CollectTouchListener
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.DeleteRecentClickListener
import com.ixvonix.lib.DeviceUtils
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.FlavorConfig
import com.ixvonix.lib.FunctionClickListener
import com.ixvonix.lib.GifPreviewRunnable
import com.ixvonix.lib.HotWordRepository
import com.ixvonix.lib.LocalPreviewRunnable
import com.ixvonix.lib.PreviewLoadRunnable
import com.ixvonix.lib.ProgressImageView
import com.ixvonix.lib.SearchState
import com.ixvonix.lib.SubscriptTicketManager
import com.ixvonix.lib.TaskItemClickListener
import com.ixvonix.lib.TaskLongClickListener
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.HotWord
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import kotlin.math.roundToInt

/**
 * recentList seeds the recent-query chips; taskClickListener becomes clickListener, which
 * onCreateViewHolder hands to the holders that react to taps.
 */
class SearchResultAdapter(val context: Context, recentList: java.util.ArrayList<String>, taskClickListener: SearchActivity.SearchItemCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Each state fixes a row layout; updateState picks one, and getItemCount, getItemViewType
         * and getBriefAt branch on it.
         */
        val STATE_IDLE: SearchState = SearchState(1)
        val STATE_HOT_WORDS: SearchState = SearchState(2)
        val STATE_RESULTS_WITH_RECENT: SearchState = SearchState(3)
        val STATE_RECENT_ONLY: SearchState = SearchState(4)
        val STATE_RESULTS_AND_RECENT: SearchState = SearchState(5)

        val STATE_LONG_RESULTS: SearchState = SearchState(1)
        val STATE_NO_RESULTS_RECENT: SearchState = SearchState(2)
        val STATE_PARTIAL_RESULTS: SearchState = SearchState(2)
        /** The hot words on show at once; the refresh button shows the next ones. */
        const val HOT_WORDS_PER_BATCH = 3
    }

    /**
     * Tasks listed here count as purchased, so their diamond price and video-ad label are hidden;
     * null means none are purchased.
     */
    var unlockTaskInfos: List<UnlockTaskInfo>? = null
    /**
     * Either flag hides the video-ad label on task cells; hideDiamondLabel does not hide the price
     * itself.
     */
    var hideVideoLabel: Boolean = false
    var hideDiamondLabel: Boolean = false
    var clickListener: SearchItemListener = taskClickListener
    val useThumbnail: Boolean = true
    val showDailyTag: Boolean = true
    val showCollectButton: Boolean = true
    /**
     * With showCollectButton and hideCollectStatus both true, bindPaintingTask hides the collect
     * icon and onBindViewHolder attaches the press animation and the long-click listener.
     */
    val hideCollectStatus: Boolean = true
    /**
     * Starts as STATE_RECENT_ONLY; init switches to STATE_HOT_WORDS when there are no recent
     * queries, which matches what updateState would pick before any search.
     */
    var state: SearchState = STATE_RECENT_ONLY
    /**
     * Last query passed to updateResults, empty for null; title rows format it into their text.
     */
    var query: String = ""

    /**
     * Both task lists are replaced wholesale by updateResults, and getBriefAt indexes into them by
     * position.
     */
    val searchResults: ArrayList<PaintingTaskBrief> = ArrayList()
    val recentResults: ArrayList<PaintingTaskBrief> = ArrayList()
    /**
     * Filled from recentList at construction; whether it is empty steers updateState between the
     * hot-word layouts and the recent layouts.
     */
    val recentQueries: ArrayList<String> = ArrayList()
    /**
     * Shared by reference with every RecommendHolder, so rotating it in the refresh handler
     * changes what those chip rows show on their next refresh.
     */
    val hotWords: ArrayList<HotWord> = ArrayList()

    // Positions whose previews are shown; the press animation runs only for these
    var animatedPositions: LinkedHashSet<Int> = LinkedHashSet()

    var hotWordUpdates: Pair<Int?, PaintingTaskBrief?> = Pair(null, null)
    var recommendUpdates: Pair<Int?, PaintingTaskBrief?> = Pair(null, null)

    init {
        recentQueries.addAll(recentList)
        // Hot words come from the repository, or from the built-in defaults when it returns null.
        hotWords.addAll(HotWordRepository.instance.getHotWords() ?: HotWordRepository.defaultHotWords)
        // Without recent queries there is no recent section to show, so the adapter opens on the
        // hot-word layout.
        if (recentQueries.isEmpty()) {
            state = STATE_HOT_WORDS
        }
    }

    /**
     * Fills one task cell in a fixed order: preview image, completion label, corner tag, diamond
     * price, video-ad label, collect icon. Non-task holders and positions without a brief are left
     * untouched.
     */
    fun bindPaintingTask(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val brief = getBriefAt(position) ?: return

        if (viewHolder is PaintingTaskHolder) {
            // A preview or contour file on disk wins over any remote preview, and such cells skip
            // the GIF preview.
            val previewImagePath = getPreviewImagePath(brief)
            if (previewImagePath != null) {
                viewHolder.loadingView?.visibility = View.VISIBLE
                // Image loads are posted to the view's queue and skipped when ContextUtils.isAlive
                // returns false for the view's context.
                if (ContextUtils.isAlive(viewHolder.previewImage.context)) {
                    viewHolder.previewImage.post(LocalPreviewRunnable(6, viewHolder, previewImagePath))
                }
                // The local image counts as ready at once, so the press animation is allowed
                // immediately.
                animatedPositions.add(position)

            } else {
                // Blind tasks get a fixed placeholder drawable with no loading view, and are also
                // press-animatable at once.
                if (brief.isBlind) {
                    viewHolder.previewImage.setImageResource(R.drawable.img_blind_preview)
                    viewHolder.loadingView?.visibility = View.GONE
                    animatedPositions.add(position)
                } else {
                    val preview = brief.getPreview(useThumbnail, true)
                    viewHolder.loadingView?.visibility = View.VISIBLE
                    if (ContextUtils.isAlive(viewHolder.previewImage.context)) {
                        // The remote loader receives animatedPositions; this cell is not marked
                        // here.
                        viewHolder.previewImage.post(PreviewLoadRunnable(20, viewHolder, preview, animatedPositions))
                    }
                }

                // The GIF loader is queued after the still image, and only when GIF previews are
                // not disabled app-wide.
                if (!PaintingApplication.isGifPreviewDisabled && brief.gifPreview != null) {
                    val gifPreview = brief.gifPreview
                    if (ContextUtils.isAlive(viewHolder.previewImage.context) && gifPreview != null) {
                        viewHolder.previewImage.post(GifPreviewRunnable(18, viewHolder, gifPreview, animatedPositions))
                    }
                }
            }

            // Finished tasks show the label at 100. Unfinished ones either hide it, for flavors
            // that hide the done label while daily tags show, or pass their percentage, which
            // setProgress displays only when the label is a ProgressImageView.
            if (brief.executeStatus == ExecuteStatus.Done) {
                viewHolder.setProgress(100)
            } else {
                if (FlavorConfig.isDoneLabelHidden() && showDailyTag) {
                    viewHolder.doneLabel.visibility = View.GONE
                } else {
                    viewHolder.setProgress(brief.percentage)
                }
            }

            // Corner tags apply only to unfinished tasks. dailyTag 1, 2 and 4 share one drawable
            // and 3 has its own; any other dailyTag falls through to the subScript code, where
            // unlisted values, and -8 while tickets are off, pass 0 and hide the tag.
            if (showDailyTag && brief.executeStatus != ExecuteStatus.Done) {
                when (brief.dailyTag) {
                    1 -> {
                        viewHolder.setSubScriptIcon(2131233047)
                    }
                    2, 4 -> {
                        viewHolder.setSubScriptIcon(2131233047)
                    }
                    3 -> viewHolder.setSubScriptIcon(2131233060)
                    else -> {
                        when (brief.subScript) {
                            -8 -> viewHolder.setSubScriptIcon(
                                if (SubscriptTicketManager.isTicketEnabled()) 2131232454 else 0
                            )
                            -1 -> viewHolder.setSubScriptIcon(2131233054)
                            2 -> viewHolder.setSubScriptIcon(2131233052)
                            3 -> viewHolder.setSubScriptIcon(2131233056)
                            4 -> viewHolder.setSubScriptIcon(2131233061)
                            5 -> viewHolder.setSubScriptIcon(2131233049)
                            6 -> viewHolder.setSubScriptIcon(2131233060)
                            7 -> viewHolder.setSubScriptIcon(2131233051)
                            9 -> viewHolder.setSubScriptIcon(2131233045)
                            10 -> viewHolder.setSubScriptIcon(2131233046)
                            11 -> viewHolder.setSubScriptIcon(2131233053)
                            else -> viewHolder.setSubScriptIcon(0)
                        }
                    }
                }
            } else {
                viewHolder.setSubScriptIcon(0)
            }

            // A null unlockTaskInfos counts as not purchased.
            val isPurchased: Boolean = unlockTaskInfos?.any { it.taskId == brief.id } == true
            // The price shows only for unpurchased tasks whose status is None, and
            // setDiamondCount(0) hides the price box. Example: diamondPrice 30, not unlocked and
            // status None shows 30; the same task with any other status shows no price.
            if (isPurchased || !(brief.executeStatus == ExecuteStatus.None)) {
                viewHolder.setDiamondCount(0)
            } else {
                viewHolder.setDiamondCount(brief.diamondPrice)
            }

            // A visible price box takes precedence over the video-ad icon, matching
            // setDiamondCount, which also hides that icon whenever it shows a price.
            if (AppConfig.showVideoAdLabel) {
                val showVideoAdLabel = !isPurchased && !hideVideoLabel && !hideDiamondLabel && brief.showVideoLabel
                if (viewHolder.diamondContainer != null && viewHolder.diamondContainer!!.visibility == View.VISIBLE) {
                    viewHolder.videoAdIcon.visibility = View.GONE
                } else {
                    viewHolder.videoAdIcon.visibility = if (showVideoAdLabel) View.VISIBLE else View.GONE
                }
            }

            // Since both flags are true at construction, this first branch is the one taken and
            // the collect icon stays hidden. The other path shows the icon only for unfinished
            // tasks and picks its drawable from isCollect.
            if (!showCollectButton || hideCollectStatus) {
                viewHolder.collectIcon?.visibility = View.GONE
            } else {
                if (brief.executeStatus == ExecuteStatus.Done) {
                    viewHolder.collectIcon?.visibility = View.GONE
                } else {
                    viewHolder.collectIcon?.visibility = View.VISIBLE
                    viewHolder.collectIcon?.apply {
                        if (brief.isCollect() == 0) {
                            setImageResource(R.drawable.ic_collect_inactivated)
                        } else {
                            setImageResource(R.drawable.ic_collect_activated)
                        }
                        visibility = View.VISIBLE
                    }
                    viewHolder.collectIcon?.setOnTouchListener(CollectTouchListener(viewHolder, brief))
                }
            }
        }
    }

    /**
     * Maps an adapter position to the task shown there, or to null for header rows, out-of-range
     * positions and states that list no tasks.
     */
    fun getBriefAt(position: Int): PaintingTaskBrief? {
        // headerCount is the number of rows shown before the first task of the state
        val itemOffset = position - state.headerCount
        when (state) {
            STATE_IDLE -> return null
            STATE_HOT_WORDS -> return null
            STATE_RESULTS_WITH_RECENT -> {
                // Tasks start right after the header rows, so itemOffset 0 is the first recent
                // task.
                if (itemOffset in 0 until recentResults.size) {
                    return recentResults[itemOffset]
                }
            }
            STATE_RECENT_ONLY -> return null
            STATE_RESULTS_AND_RECENT -> {
                if (itemOffset in 0 until recentResults.size) {
                    return recentResults[itemOffset]
                }
            }
            STATE_LONG_RESULTS -> {
                // Long results show only searchResults; recent tasks are not listed in this state
                // even when some exist.
                if (itemOffset in 0 until searchResults.size) {
                    return searchResults[itemOffset]
                }
            }
            STATE_NO_RESULTS_RECENT -> {
                if (itemOffset in 0 until recentResults.size) {
                    return recentResults[itemOffset]
                }
            }
            STATE_PARTIAL_RESULTS -> {
                // Partial results lay out the title at 0, search results at 1..n, the 'may like'
                // title at n+1 and recent tasks after it. With n = 3 and 2 recent tasks, positions
                // 1 to 3 give searchResults[0..2], 4 is the title, and 5 and 6 give
                // recentResults[5-3-2] = [0] and [1].
                if (position in 1 until searchResults.size + 1) {
                    return searchResults[position - 1]
                }
                if (position > searchResults.size + 1 && position <= searchResults.size + recentResults.size + 1) {
                    return recentResults[position - searchResults.size - 2]
                }
            }
        }
        return null
    }

    /**
     * Returns the saved preview path if that file exists, else the contour image path if it
     * exists, else null; both paths are derived from the task id. Null tells bindPaintingTask to
     * load a remote preview.
     */
    fun getPreviewImagePath(brief: PaintingTaskBrief): String? {
        val previewPath = PaintingTask.getPreviewPath(context, brief.id)
        val contourPath = PaintingTask.getContourImagePath(context, brief.id)
        if (!previewPath.isNullOrEmpty() && FileUtils.exists(previewPath)) {
            return previewPath
        } else if (!contourPath.isNullOrEmpty() && FileUtils.exists(contourPath)) {
            return contourPath
        }
        return null
    }

    /**
     * Task states add their listed tasks to the header rows, and STATE_PARTIAL_RESULTS counts both
     * lists. States not listed fall back to header rows only.
     */
    override fun getItemCount(): Int {
        return when (state) {
            STATE_IDLE -> state.headerCount
            STATE_HOT_WORDS -> state.headerCount
            STATE_RESULTS_WITH_RECENT -> recentResults.size + state.headerCount
            STATE_RECENT_ONLY -> state.headerCount
            STATE_RESULTS_AND_RECENT -> recentResults.size + state.headerCount
            STATE_LONG_RESULTS -> searchResults.size + state.headerCount
            STATE_NO_RESULTS_RECENT -> recentResults.size + state.headerCount
            STATE_PARTIAL_RESULTS -> searchResults.size + recentResults.size + state.headerCount
            else -> state.headerCount
        }
    }

    /**
     * Types 0-6 are full-width headers: 0 recent title, 1 recent-query chips, 2 hot title, 3
     * hot-word chips, 4 result title, 5 'may like' title, 6 no-result title. Types 7-10 are task
     * cells; odd types get a left margin and even types a right margin, so the two grid columns
     * alternate.
     */
    override fun getItemViewType(position: Int): Int {
        return when (state) {
            STATE_IDLE -> 6
            STATE_HOT_WORDS -> if (position == 0) 2 else 3
            // Hot title, one chip row and the 'may like' title come first, then recent tasks from
            // position 3, which is odd and so starts in the left column.
            STATE_RESULTS_WITH_RECENT -> when (position) {
                0 -> 2
                1 -> 3
                2 -> 5
                else -> if (position % 2 == 1) 9 else 10
            }
            // Recent title and chips come first, then the hot title; every later row is a hot-word
            // chip row.
            STATE_RECENT_ONLY -> when (position) {
                0 -> 0
                1 -> 1
                2 -> 2
                else -> 3
            }
            // Both chip sections come first, and recent tasks start at position 5 in the left
            // column.
            STATE_RESULTS_AND_RECENT -> when (position) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 5
                else -> if (position % 2 == 1) 9 else 10
            }
            // Results start at 1: odd positions are left cells (9) and even positions are right
            // cells (10).
            STATE_LONG_RESULTS -> when {
                position == 0 -> 4
                (position - 1) % 2 == 0 -> 9
                else -> 10
            }
            // The no-result title and the 'may like' title come first, then recent tasks from
            // position 2, where even positions take the left column.
            STATE_NO_RESULTS_RECENT -> when (position) {
                0 -> 6
                1 -> 5
                else -> if (position % 2 == 0) 9 else 10
            }
            // Search results use types 7 and 8 and recent tasks use 9 and 10. Recent parity is
            // measured from n, so the first recent task at n+2 is a left cell: with n = 3,
            // position 5 gives 2 and type 9, and position 6 gives 3 and type 10.
            STATE_PARTIAL_RESULTS -> when {
                position == 0 -> 4
                position == searchResults.size + 1 -> 5
                position > 0 && position < searchResults.size + 1 -> if (position % 2 == 1) 7 else 8
                (position - searchResults.size) % 2 == 0 -> 9
                else -> 10
            }
            else -> 2
        }
    }

    /**
     * Rebinds a task's cell only when the task has a video preview and no local image yet; a null
     * task or a null position does nothing.
     */
    fun refreshPreviewIfReady(task: PaintingTaskBrief?, taskPosition: Int?) {
        if (task != null && taskPosition != null) {
            if (task.hasVideoPreview() && getPreviewImagePath(task) == null) {
                notifyItemChanged(taskPosition.toInt())
            }
        }
    }

    /**
     * Replaces both task lists (null means empty), records the query, picks a new state, forgets
     * which positions were press-animatable because positions now point to other rows, and redraws
     * the whole list.
     */
    fun updateResults(searchQuery: String?, searchItems: List<PaintingTaskBrief>?, recentItems: List<PaintingTaskBrief>?) {
        searchResults.clear()
        if (searchItems != null) {
            searchResults.addAll(searchItems)
        }
        recentResults.clear()
        if (recentItems != null) {
            recentResults.addAll(recentItems)
        }
        query = searchQuery ?: ""
        // Must run after both lists are refilled, because the state is chosen from their sizes.
        updateState(searchQuery)
        animatedPositions.clear()
        notifyDataSetChanged()
    }

    /**
     * Without a query, the layout depends on whether there are recent tasks and recent queries.
     * With a query, no results give STATE_IDLE or STATE_NO_RESULTS_RECENT, and 40 or more results,
     * or results with no recent tasks, give STATE_LONG_RESULTS. Example: 12 results and 5 recent
     * tasks give STATE_PARTIAL_RESULTS, while 45 results and 5 recent tasks give
     * STATE_LONG_RESULTS and the recent tasks drop out.
     */
    fun updateState(searchQuery: String?) {
        val hasQuery = !searchQuery.isNullOrEmpty()
        state = when {
            !hasQuery && recentResults.isEmpty() && recentQueries.isEmpty() -> STATE_HOT_WORDS
            !hasQuery && recentResults.isEmpty() && recentQueries.isNotEmpty() -> STATE_RECENT_ONLY
            !hasQuery && recentResults.isNotEmpty() && recentQueries.isEmpty() -> STATE_RESULTS_WITH_RECENT
            !hasQuery && recentResults.isNotEmpty() && recentQueries.isNotEmpty() -> STATE_RESULTS_AND_RECENT
            hasQuery && searchResults.isEmpty() && recentResults.isEmpty() -> STATE_IDLE
            hasQuery && searchResults.isEmpty() && recentResults.isNotEmpty() -> STATE_NO_RESULTS_RECENT
            hasQuery && (searchResults.size >= 40 || (searchResults.isNotEmpty() && recentResults.isEmpty())) -> STATE_LONG_RESULTS
            hasQuery && searchResults.isNotEmpty() && searchResults.size < 40 && recentResults.isNotEmpty() -> STATE_PARTIAL_RESULTS
            else -> STATE_HOT_WORDS
        }
    }

    /**
     * For header types the lookup returns 4 on tablets and 2 on other devices, and 1 for task
     * cells. It calls getItemViewType on every query, so it follows state changes.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Title and query rows span the whole row, task items take one column
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) < 7) {
                        if (DeviceUtils.isTablet(context)) 4 else 2
                    } else {
                        1
                    }
                }
            }
        }
    }

    /**
     * Dispatches on holder class; TaskMarginLeftHolder and TaskMarginRightHolder fall into the
     * PaintingTaskHolder branch. RecentTitleHolder and HotTitleHolder are checked before
     * TitleHolder, which they extend; otherwise they would bind as plain titles.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's current bindingAdapterPosition replaces the parameter, and the touch
        // listener below captures it.
        val position = holder.bindingAdapterPosition
        when (holder) {
            is RecentTitleHolder -> holder.bindTitle(searchResults.size, query)
            is HotTitleHolder -> {
                holder.bindTitle(searchResults.size, query)
                // The next batch of hot words comes first; then every recommend-chip row (type 3)
                // is rebound so its view group refreshes with them.
                holder.refreshButton.setOnClickListener(FunctionClickListener({
                    // Rotating left by HOT_WORDS_PER_BATCH moves the first three words to the end:
                    // [a, b, c, d, e] becomes [d, e, a, b, c].
                    java.util.Collections.rotate(hotWords, -HOT_WORDS_PER_BATCH)
                    for (i in 0 until itemCount) {
                        val type = getItemViewType(i)
                        when (type) {
                            3 -> notifyItemChanged(i)
                        }
                    }
                }, 22))
            }
            is TitleHolder -> holder.bindTitle(searchResults.size, query)
            is SearchResultAdapter.RecentQueryHolder -> {
                // Each recent query string becomes a HotWord with the same text in both fields;
                // the list is rebuilt on every bind so the chips follow recentQueries.
                val recentQueries = recentQueries
                val recentQueryView = holder.itemView
                if (recentQueryView is MultipleTextViewGroup) {
                    val hotWords = ArrayList<HotWord>(recentQueries.size)
                    val iterInstance = recentQueries.iterator()
                    while (iterInstance.hasNext()) {
                        val searchWord = iterInstance.next()
                        val hotWord = HotWord(searchWord, searchWord)
                        hotWords.add(hotWord)
                    }
                    recentQueryView.hotWords = hotWords
                }
                if (recentQueryView is MultipleTextViewGroup) {
                    recentQueryView.refresh()
                }
                if (recentQueryView is MultipleTextViewGroup) {
                    // The click listener gets the holder and the live recentQueries list.
                    recentQueryView.setOnMultipleTVItemClickListener(RecentQueryItemClickListener(holder, recentQueries))
                }
            }
            is RecommendHolder -> {
                val viewGroup = holder.itemView
                if (viewGroup is MultipleTextViewGroup) {
                    // RecommendHolder already holds the shared hotWords list from its constructor,
                    // so a rebind only needs refresh.
                    viewGroup.refresh()
                }
            }
            is PaintingTaskHolder -> {
                // Task cells with no brief at this position return before any listener is
                // attached.
                val brief = getBriefAt(position) ?: return
                bindPaintingTask(holder, position)

                holder.itemView.setOnClickListener(TaskItemClickListener(holder, this, brief, 3))

                val onTouchListener = object : View.OnTouchListener {
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                        // Cells whose position is not in animatedPositions ignore touches here.
                        if (!animatedPositions.contains(position)) return false
                        if (view != null && event != null) {
                            // On ACTION_DOWN the cell shrinks to 90% over 300 ms, and
                            // ScaleAnimatorListener grows it back when that ends. Returning false
                            // leaves the event to the click and long-click listeners.
                            if (event.action == 0) {
                                val duration = view.animate().scaleX(0.9f).scaleY(0.9f)
                                duration.setDuration(300L)
                                duration.setListener(ScaleAnimatorListener(duration, view))
                            }
                        }
                        return false
                    }
                }

                if (showCollectButton && hideCollectStatus) {
                    // Flavors that disable long press skip both the press animation and the
                    // long-click listener.
                    if (FlavorConfig.isLongPressDisabled()) return
                    holder.itemView.setOnTouchListener(onTouchListener)
                    holder.itemView.setOnLongClickListener(TaskLongClickListener(this, holder, position, brief))
                }
            }
        }
    }

    /**
     * Inflates the layout for each type that getItemViewType returns. Types 4, 5 and 6 all use
     * TitleHolder, with the type 4 layout chosen by flavor. All task types share one item layout
     * and differ only in their holder's margin.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_search_recent_title, parent, false)
                return RecentTitleHolder(type, view, clickListener)
            }
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_search_recent_query, parent, false)
                return RecentQueryHolder(view, clickListener)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_search_hot_title, parent, false)
                return HotTitleHolder(view, type)
            }
            3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_search_recommend_query, parent, false)
                return RecommendHolder(view, hotWords, clickListener)
            }
            4 -> {
                val view = if (FlavorConfig.useCenteredSearchTitle()) {
                    LayoutInflater.from(context).inflate(R.layout.layout_search_no_result_center, parent, false)
                } else {
                    LayoutInflater.from(context).inflate(R.layout.layout_search_title, parent, false)
                }
                return TitleHolder(view, type)
            }
            5 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_search_title, parent, false)
                return TitleHolder(view, type)
            }
            6 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_search_no_result_title, parent, false)
                return TitleHolder(view, type)
            }
            7, 9 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_painting_task_brief_item_margin, parent, false)
                return TaskMarginLeftHolder(type, view, clickListener)
            }
            8, 10 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_painting_task_brief_item_margin, parent, false)
                return TaskMarginRightHolder(type, view, clickListener)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_painting_task_brief_item_margin, parent, false)
                return PaintingTaskHolder(type, view, clickListener)
            }
        }
    }

    /**
     * Holds a section title. bindTitle picks the text from the view type given at creation, so one
     * class serves types 0, 2, 4, 5 and 6, and any other type gets an empty title.
     */
    open class TitleHolder(view: View, val viewType: Int) : RecyclerView.ViewHolder(view) {
        open fun bindTitle(resultCount: Int, query: String) {
            val titleText: CharSequence = when (viewType) {
                0 -> itemView.context.getString(R.string.search_recent)
                2 -> itemView.context.getString(R.string.search_hot)
                // Centered flavors format the query into an HTML string and parse it; other
                // flavors use a plain formatted string.
                4 -> {
                    if (FlavorConfig.useCenteredSearchTitle()) {
                        val resources: Resources = itemView.context.resources
                        val text = resources.getString(R.string.search_result_color_title, query)
                        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    } else {
                        itemView.context.getString(R.string.search_result_title, query)
                    }
                }
                5 -> {
                    // resultCount is searchResults.size, so the 'may like' title reads differently
                    // when the search found nothing.
                    if (resultCount == 0) {
                        itemView.context.getString(R.string.search_may_like)
                    } else {
                        itemView.context.getString(R.string.search_may_like2)
                    }
                }
                6 -> {
                    // The no-result string carries an HTML color code. Flavors with their own
                    // highlight swap that code for theirs: the purple flavor is checked first,
                    // then the centered one, then the white one.
                    var formattedText: String = itemView.context.resources.getString(R.string.search_no_result, query)
                    if (FlavorConfig.usePurpleSearchHighlight() || FlavorConfig.useWhiteSearchHighlight() || FlavorConfig.useCenteredSearchTitle()) {
                        formattedText = if (FlavorConfig.usePurpleSearchHighlight()) {
                            formattedText.replace("#333333", "#883BE3", false)
                        } else if (FlavorConfig.useCenteredSearchTitle()) {
                            formattedText.replace("#333333", "#B251FB", false)
                        } else {
                            formattedText.replace("#333333", "#FFFFFF", false)
                        }
                    }
                    HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                else -> ""
            }
            titleView.text = titleText
        }

        /**
         * Every title layout must contain tv_title; the view is looked up once, when the holder is
         * built.
         */
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
    }

    /**
     * Adds the delete button, whose click listener is attached again on every bind.
     */
    class RecentTitleHolder(viewType: Int, view: View, clickListener: SearchItemListener?) : TitleHolder(view, viewType) {
        val deleteButton: AppCompatImageView = view.findViewById(R.id.iv_delete)

        override fun bindTitle(resultCount: Int, query: String) {
            super.bindTitle(resultCount, query)
            deleteButton.setOnClickListener(DeleteRecentClickListener(this, 15))
        }

        companion object {
            const val DEFAULT_INDEX = 0
        }

        val listener: SearchItemListener? = clickListener
    }

    /**
     * Only exposes the refresh button; onBindViewHolder attaches its click handler.
     */
    class HotTitleHolder(view: View, viewType: Int) : TitleHolder(view, viewType) {
        val refreshButton: AppCompatImageView = view.findViewById(R.id.iv_refresh)

        companion object {
            const val DEFAULT_INDEX = 0
        }
    }

    /**
     * Keeps the tap listener; onBindViewHolder fills its chip view with recentQueries.
     */
    class RecentQueryHolder(view: View, clickListener: SearchItemListener?) : RecyclerView.ViewHolder(view) {
        val listener: SearchItemListener? = clickListener
        val viewType: Int = 1
    }

    /**
     * Wires its chip view once: the view keeps the adapter's own hotWords list, gets maxWords set
     * to HOT_WORDS_PER_BATCH, and reports taps through RecommendQueryItemClickListener.
     */
    class RecommendHolder(view: View, hotWords: ArrayList<HotWord>, clickListener: SearchItemListener?) : RecyclerView.ViewHolder(view) {
        init {
            val viewGroup = view
            if (viewGroup is MultipleTextViewGroup) {
                viewGroup.hotWords = hotWords
                viewGroup.maxWords = HOT_WORDS_PER_BATCH
                viewGroup.setOnMultipleTVItemClickListener(RecommendQueryItemClickListener(clickListener, hotWords, this))
            }
        }
    }

    /**
     * Looks up every child view once. The nullable views may be absent from the layout, and the
     * code reaches them only through safe calls.
     */
    open class PaintingTaskHolder(val viewType: Int, view: View, listener: SearchItemListener?) : RecyclerView.ViewHolder(view) {
        val listener: SearchItemListener? = listener
        val containerView: View? = view.findViewById(R.id.cl_container)
        val loadingView: ItemLoadingView? = view.findViewById(R.id.animation_view)
        val previewImage: AppCompatImageView = view.findViewById(R.id.iv_preview)
        val tagImage: AppCompatImageView = view.findViewById(R.id.iv_tag)
        val doneLabel: AppCompatImageView = view.findViewById(R.id.iv_done_label)
        val videoAdIcon: AppCompatImageView = view.findViewById(R.id.iv_video_ad)
        val collectIcon: AppCompatImageView? = view.findViewById(R.id.iv_collect)
        val diamondContainer: ConstraintLayout? = view.findViewById(R.id.cl_diamond_container)
        val diamondCountText: AppCompatTextView? = view.findViewById(R.id.tv_diamond_count)

        /**
         * 0 hides the price box; any other count shows it and hides the video-ad icon.
         */
        fun setDiamondCount(count: Int) {
            if (count == 0) {
                diamondContainer?.visibility = View.GONE
            } else {
                diamondContainer?.visibility = View.VISIBLE
                diamondCountText?.text = count.toString()
                videoAdIcon.visibility = View.GONE
            }
        }

        /**
         * 0 means no tag and hides the tag image.
         */
        fun setSubScriptIcon(@DrawableRes icon: Int) {
            if (icon != 0) {
                tagImage.visibility = View.VISIBLE
                tagImage.setImageResource(icon)
            } else {
                tagImage.visibility = View.GONE
            }
        }

        /**
         * Values of 100 or more show the label. Below that, the label shows only when it is a
         * ProgressImageView, which also receives the value. Example: 40 on a plain image view
         * hides the label.
         */
        fun setProgress(value: Int) {
            if (value >= 100 || doneLabel is ProgressImageView) {
                doneLabel.visibility = View.VISIBLE
                val progressView = doneLabel as? ProgressImageView
                progressView?.setProgress(value)
            } else {
                doneLabel.visibility = View.GONE
            }
        }

        companion object {
            const val DEFAULT_INDEX = 0
        }
    }

    /**
     * On phones, adds a 14 dp left margin on the outer edge of the left column; setMargins sets
     * the other three sides to zero.
     */
    class TaskMarginLeftHolder(viewType: Int, view: View, clickListener: SearchItemListener?) : PaintingTaskHolder(viewType, view, clickListener) {
        init {
            val holderView = view
            if (!DeviceUtils.isTablet(holderView.context)) {
                val marginOffset = DimensionUtils.dpToPx(14.0f).roundToInt()
                val mParams = holderView.layoutParams as ViewGroup.MarginLayoutParams
                mParams.setMargins(marginOffset, 0, 0, 0)
                holderView.layoutParams = mParams
            }
        }
    }

    /**
     * Mirror of TaskMarginLeftHolder: on phones, a 14 dp right margin for the right column, while
     * tablets keep the layout's margins.
     */
    class TaskMarginRightHolder(viewType: Int, view: View, clickListener: SearchItemListener?) : PaintingTaskHolder(viewType, view, clickListener) {
        init {
            val holderView = view
            if (!DeviceUtils.isTablet(holderView.context)) {
                val marginOffset = DimensionUtils.dpToPx(14.0f).roundToInt()
                val mParams = holderView.layoutParams as ViewGroup.MarginLayoutParams
                mParams.setMargins(0, 0, marginOffset, 0)
                holderView.layoutParams = mParams
            }
        }
    }

    /**
     * Callbacks that the holders and row listeners report through; the adapter's clickListener is
     * typed as this interface.
     */
    interface SearchItemListener {
        fun onPreviewReady(indices: IntArray, brief: PaintingTaskBrief, bitmap: Bitmap, isAnimationMissing: Boolean)
        fun onGifReady(brief: PaintingTaskBrief, path: String)
        fun onTaskClick(brief: PaintingTaskBrief)
        fun onQueryClick(query: String)
        fun onMoreClick()
        fun onRecentCleared()
        fun onItemSelected(isFirstItem: Boolean, view: View?, container: View?)
    }
}
