package com.norsalix.art.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdHint;
import com.ixvonix.lib.AdShower;
import com.ixvonix.lib.Analytics;
import com.norsalix.art.activity.fragment.PromotionDialogFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The theme page's answer to the unlock dialog of a picture: "watch" shows the unlock ad (which
 * opens the picture on its reward), diamonds open it once paid, a ticket or the removal of ads at once.
 */
public class UnlockDialogListener implements RewardLoadingDialog.RewardLoadingListener {
    protected final ThemeDetailActivity activity;
    protected final PaintingTaskBrief task;
    protected final FragmentManager fragmentManager;
    private boolean rewarded;

    public UnlockDialogListener(ThemeDetailActivity activity, PaintingTaskBrief task, FragmentManager fragmentManager) {
        this.activity = activity;
        this.task = task;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean isAdAvailable(boolean remote) {
        return activity.isUnlockAdReady();
    }

    /** The dialog's wait starts (and may ask again later): the unlock ad loads unless one is ready. */
    @Override
    public void onAdPreloadChanged(boolean isLoading) {
        if (!activity.isUnlockAdReady()) {
            AdShower.load(activity, "unlock", false, 12);
        }
    }

    @Override
    public void onLoadingStateChanged(boolean loading) {
        activity.setLoadingAdVisible(loading);
    }

    @Override
    public boolean hasReward() {
        return rewarded;
    }

    @Override
    public void onRewardComplete() {
        rewarded = true;
        activity.markEnterAdShown(task.getId(), true);
        AdHint.markShown(activity.getAdPlacement(task));
        activity.openPaintingTask(task, true);
    }

    @Override
    public void onRewardFailed() {
        Analytics.logEvent(null, "RewardVideo_Window_close");
    }

    @Override
    public void onRemoveAdPurchased() {
        activity.openPaintingTask(task, true);
    }

    @Override
    public void onPrimaryAction() {
        Fragment dialog = fragmentManager.findFragmentByTag("watch_ad_to_unlock");
        if (dialog instanceof RewardLoadingDialog) {
            ((RewardLoadingDialog) dialog).dismissAllowingStateLoss();
        }
        showAd();
    }

    /** Pays the diamonds when the player has them; the dialog's reward then opens the picture. */
    @Override
    public boolean onUseDiamond() {
        return RewardLoadingDialog.payUnlockDiamonds(activity.diamondViewModel, () -> PromotionDialogFragment.Companion.showDiamondShortage(activity));
    }

    /** Shows the unlock ad, or waits for it behind the loading overlay. */
    protected void showAd() {
        activity.showRewardedUnlockFromActivity(activity, task);
    }
}
