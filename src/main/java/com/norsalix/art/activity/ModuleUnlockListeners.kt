package com.norsalix.art.activity

import androidx.fragment.app.FragmentManager
import com.ixvonix.lib.AdCallbacks
import com.ixvonix.lib.AdCapper
import com.ixvonix.lib.Analytics
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.activity.fragment.PromotionDialogFragment.Companion as PromotionDialogFragment
import com.norsalix.art.activity.fragment.RewardLoadingDialog
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The module page's answer to the unlock dialog of a tapped picture: "watch" plays the unlock ad
 * (the picture opens on its reward), diamonds open it once paid, a ticket or the removal of ads at once.
 */
open class PlayUnlockDialogListener(
    val activity: ModuleDetailActivity, val task: PaintingTaskBrief, val fragmentManager: FragmentManager
) : RewardLoadingDialog.RewardLoadingListener {
    private var rewarded = false

    override fun isAdAvailable(remote: Boolean) = activity.isUnlockAdReady()

    /** The dialog's wait starts: the unlock ad loads unless one is ready. */
    override fun onAdPreloadChanged(isLoading: Boolean) {
        if (!activity.isUnlockAdReady()) {
            AdManager.loadRewardedAd(activity, "unlock", PaintingTaskListFragment.rewardAdLocations)
        }
    }

    override fun onLoadingStateChanged(loading: Boolean) = activity.setLoadingAdVisible(loading)

    override fun hasReward() = rewarded

    override fun onRewardComplete() {
        rewarded = true
        activity.saveEnterAdShown(task.id, true)
        AdCapper.record(activity.getUnlockAdPlacement(task))
        activity.startPainting(task, true)
    }

    override fun onRewardFailed() = Analytics.logEvent(null, "RewardVideo_Window_close")

    override fun onRemoveAdPurchased() = activity.startPainting(task, true)

    override fun onPrimaryAction() {
        (fragmentManager.findFragmentByTag("watch_ad_to_unlock") as? RewardLoadingDialog)?.dismissAllowingStateLoss()
        showAd()
    }

    /** Pays the diamonds when the player has them; the dialog's reward then opens the picture. */
    override fun onUseDiamond() = RewardLoadingDialog.payUnlockDiamonds(activity.diamondViewModel) { PromotionDialogFragment.showDiamondShortage(activity) }

    /** Plays the unlock ad, or waits for it behind the loading overlay, as a direct tap would. */
    open fun showAd() = if (AdManager.hasAdProvider("unlock")) activity.unlockWithRewardedVideo(activity, task)
    else activity.unlockWithAdmobReward(activity, task)
}

/** The unlock dialog's answer on the preview path: the ad goes through the page's unlockByAd. */
class ModuleUnlockDialogListener(activity: ModuleDetailActivity, task: PaintingTaskBrief, fragmentManager: FragmentManager) :
    PlayUnlockDialogListener(activity, task, fragmentManager) {
    override fun showAd() = activity.unlockByAd(task)
}

/** The "continue" rewarded ad of a picture that had its enter ad: once it closes the picture opens. */
class ContinueAdListener(val activity: ModuleDetailActivity, val task: PaintingTaskBrief) : AdCallbacks.AdListener() {
    override fun onAdClosed() = activity.startPainting(task, true)
}
