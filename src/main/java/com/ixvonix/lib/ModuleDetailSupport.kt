package com.ixvonix.lib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.coloring.games.paint.by.number.magic.color.R
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.activity.fragment.DiamondConfirmDialogFragment
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.PaintingTaskBrief

// The module page's helpers: most hand on to what the theme page uses under other names.

/** The page variants of the experiment (group B: the unlock prompt; group C: the painting launcher). */
object AbTest {
    @JvmStatic fun isGroupB(): Boolean = BuildFlags.isFlagF()
    @JvmStatic fun isGroupC(): Boolean = BuildFlags.isFlagV()
}

/** How often an unlock placement may show its ad (see AdHint). */
object AdCapper {
    @JvmStatic fun shouldShow(context: Context, placement: String, unlock: Boolean) = AdHint.shouldShow(context, placement, unlock)
    @JvmStatic fun record(placement: String) = AdHint.markShown(placement)
}

/** The player's and the build's settings as the module page reads them. */
object AppSettings {
    val isVip: Boolean get() = PaintingApplication.isPremiumUser
    /** Pictures whose enter ad played are remembered (the theme page's rule). */
    val recordEnterAd: Boolean get() = AppConfig.adsDisabled
    val iabDiamond: Boolean get() = AppFlags.iabDiamond
}

/** The rewarded ads of AdConfig's placements. */
object RewardedAds {
    @JvmStatic fun isReady(placement: String) = AdConfig.isReady(placement)
    @JvmStatic fun show(listener: AdCallbacks.AdListener, placement: String, reportShow: Boolean) =
        AdConfig.showRewarded(listener, placement, reportShow)
    @JvmStatic fun setListener(listener: AdCallbacks.AdListener, placement: String) = AdConfig.setCallback(listener, placement)
}

object RewardAdPreloader {
    @JvmStatic fun load(activity: Activity, placement: String) = AdConfig.load(activity, placement, null)
    @JvmStatic fun show(placement: String) = AdShower.showCurrent(placement, false, 0)
}

object TaskLaunchUtils {
    @JvmStatic fun startJigsaw(activity: Activity, taskId: String, from: String) = JigsawLauncher.openJigsaw(activity, taskId, from)

    /** Group B's unlock prompt is not part of this build: asking for it ends the call. */
    @JvmStatic fun promptUnlock(brief: PaintingTaskBrief): Nothing =
        throw UnsupportedOperationException("no unlock prompt for " + brief.id)
}

/** The analytics of the module pages. */
object ModuleTracker {
    /** The title of each module page opened, by module id. */
    @JvmField val moduleTitles = HashMap<String, String>()

    @JvmStatic fun trackUnlockClick(moduleId: String, taskId: String) = Analytics.logEvent(Bundle().apply {
        putString("moduleName", moduleTitles[moduleId] ?: moduleId)
        putString("cardName", taskId)
    }, "Module_Unlock_onClick")
}

/** The collect marks of a list come as the set of collected task ids. */
class CollectLoader {
    interface Callback<T> {
        fun onError(e: Throwable)
        fun onSuccess(result: T)
    }
}

/** The collected task ids, kept current as the collect toggles change them (CollectStore). */
class CollectViewModel(application: Application) : AndroidViewModel(application) {
    private val ids = MutableLiveData<Set<String>>(CollectStore.collectedIds(application))
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == CollectStore.KEY_IDS) ids.value = CollectStore.collectedIds(application)
    }

    init {
        PreferenceUtils.registerListener(application, listener)
    }

    fun collectedIds(): LiveData<Set<String>> = ids

    override fun onCleared() = PreferenceUtils.unregisterListener(getApplication(), listener)
}

/** The module page's pictures arrived (code 3: the module's own): shown with prices and collect marks. */
class ModuleTaskObserver(val activity: ModuleDetailActivity, val code: Int) : Observer<PagedList<PaintingTaskBrief>> {
    override fun onChanged(value: PagedList<PaintingTaskBrief>) = showTasks(activity, value)

    companion object {
        /** No pictures show the empty page; a pull to refresh updates the list in place, a first load submits it. */
        @JvmStatic fun showTasks(activity: ModuleDetailActivity, tasks: PagedList<PaintingTaskBrief>) {
            if (tasks.isEmpty()) {
                activity.showEmptyState()
                return
            }
            activity.priceEntries = tasks.filter { it.diamondPrice > 0 }.mapTo(ArrayList()) { Pair(it.id, it.diamondPrice) }
            activity.updatePriceViews()
            val callback = if (activity.swipeLayout.isRefreshing) ModuleDetailActivity.CollectStateRefreshCallback(activity, tasks)
            else ModuleDetailActivity.CollectStateCallback(activity, tasks)
            callback.onSuccess(CollectStore.collectedIds(activity))
        }
    }
}

/** The module page's pictures of its theme arrived (code 0). */
class ThemeTaskObserver(val code: Int, val activity: ModuleDetailActivity, val moduleId: String) :
    Observer<PagedList<PaintingTaskBrief>> {
    override fun onChanged(value: PagedList<PaintingTaskBrief>) = ModuleTaskObserver.showTasks(activity, value)
}

/** The unlocked pictures changed (code 3): the cards and the diamond bars follow. */
class UnlockInfoObserver(val activity: ModuleDetailActivity, val code: Int) : Observer<List<UnlockTaskInfo>> {
    override fun onChanged(value: List<UnlockTaskInfo>) {
        activity.unlockTaskInfos = value
        activity.paintingTaskAdapter.setUnlockTasks(value)
        activity.updatePriceViews()
    }
}

/** A purchase went through: a subscriber now pays half the diamonds. */
class BillingStateObserver(val activity: ModuleDetailActivity, val moduleType: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            applySubscribed(activity, activity.mBillingViewModel.isSubscribed())
        }
    }

    companion object {
        @JvmStatic fun applySubscribed(activity: ModuleDetailActivity, subscribed: Boolean) {
            activity.subscribed = subscribed
            activity.paintingTaskAdapter.isSubscribed = subscribed
            activity.updatePriceViews()
        }
    }
}

/** The collection changed (code 2): the cards' collect marks follow. */
class CollectObserver(val activity: ModuleDetailActivity, val code: Int) : Observer<Set<String>> {
    override fun onChanged(value: Set<String>) {
        val adapter = activity.paintingTaskAdapter
        for (position in 0 until adapter.itemCount) {
            adapter.getTaskAt(position)?.let { it.collect = if (value.contains(it.id)) 1 else 0 }
        }
        adapter.notifyDataSetChanged()
    }
}

/** The module page's unlock ad (interstitial-unlock config): a reward records it, the close opens the picture. */
class UnlockRewardListener(val activity: ModuleDetailActivity, val task: PaintingTaskBrief, val host: Activity) :
    AdCallbacks.AdListener() {
    private var rewarded = false

    override fun onRewarded() {
        rewarded = true
        activity.saveEnterAdShown(task.id, false)
        AdCapper.record(activity.getUnlockAdPlacement(task))
    }

    override fun onAdClosed() {
        activity.setLoadingAdVisible(false)
        if (rewarded) {
            activity.startPainting(task, true)
        }
    }
}

/** Code 5: the collect animation ends. */
class DelayedAction(val activity: ModuleDetailActivity, val code: Int) : Runnable {
    override fun run() {
        activity.collectAnimation.cancelAnimation()
        activity.collectAnimation.visibility = View.GONE
    }
}

/** Code 18: pull to refresh reloads the module's pictures. */
class SwipeRefreshAction(val activity: ModuleDetailActivity, val code: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.showLoadingState()
        activity.refreshModuleState()
    }
}

/** Code 12: the buy bar buys every locked picture of the page for its full diamonds. */
class BuyClickAction(val activity: ModuleDetailActivity, val code: Int) : View.OnClickListener {
    override fun onClick(view: View) = buyAll(activity, activity.totalDiamondPrice)

    companion object {
        /** Pays the price and unlocks the page's pictures not yet unlocked; without the diamonds, says so. */
        @JvmStatic fun buyAll(activity: ModuleDetailActivity, price: Int) {
            val diamonds = activity.diamondViewModel
            if (diamonds == null || !diamonds.hasEnoughDiamond(price)) {
                Toaster.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
                return
            }
            diamonds.addDiamonds(-price)
            activity.priceEntries.filter { (id, _) -> activity.unlockTaskInfos.none { it.taskId == id } }
                .forEach { TaskUnlocker.unlock(it.first, "diamond") }
        }
    }
}

/** Code 3: the designer's follow button opens the designer's page. */
class LinkClickAction(val code: Int, val activity: Activity, val url: String?) : View.OnClickListener {
    override fun onClick(view: View) {
        if (url != null) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}

/** The module page's diamond purchase of a picture: pays, keeps it unlocked and opens it. */
class DiamondConfirmListener(val activity: ModuleDetailActivity, val price: Int, val brief: PaintingTaskBrief) :
    DiamondConfirmDialogFragment.Callback {
    override fun onConfirm() {
        activity.diamondViewModel?.addDiamonds(-price)
        TaskUnlocker.unlock(brief.id, "diamond")
        activity.startPainting(brief, true)
    }
}

/** The grid of a module page. */
class ModuleTaskAdapter(context: Context, val availableSuffix: Boolean, val moduleType: Int) :
    PaintingTaskListAdapter(context, true, false, false, false, false, 0, false, moduleType, null, false)

/** The grid of a designer's module (type 9): the pictures, then a card of the designer over the full row. */
class DesignerDetailAdapter(
    context: Context, val designerImage: String?, val designerName: String?, val designerInfo: String?,
    val designerUrl: String?, val availableSuffix: Boolean
) : PaintingTaskListAdapter(context, true, false, false, false, false, 0, false, 9, null, false) {
    override fun getItemCount() = super.getItemCount() + 1

    override fun getItemViewType(position: Int) = if (position == itemCount - 1) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) return super.onCreateViewHolder(parent, viewType)
        val view = LayoutInflater.from(appContext).inflate(R.layout.item_module_designer, parent, false)
        view.findViewById<TextView>(R.id.tv_designer_name).text = designerName
        view.findViewById<TextView>(R.id.tv_designer_info).text = designerInfo
        if (ContextUtils.isValid(appContext)) {
            Glide.with(appContext).load(designerImage).fallback(R.drawable.img_account)
                .into(view.findViewById<ImageView>(R.id.iv_designer_image))
        }
        return object : RecyclerView.ViewHolder(view) {}
    }
}

/** Cells of a grid: half the margin on each side, the top as given. */
class PaddingItemDecoration(val spanCount: Int, val top: Int, val halfMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        outRect.set(halfMargin, top, halfMargin, 2 * halfMargin)
}
