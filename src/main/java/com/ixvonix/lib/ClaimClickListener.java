package com.ixvonix.lib;

import android.view.View;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.DiamondRewardFinishActivity;

/** Claim buttons shared by several screens; the code picks what a click does on its owner. */
public final class ClaimClickListener implements View.OnClickListener {
    /** The placement of the reward screen's multiplying ad. */
    public static final String DAILY_QUEST_REWARD = "daily_quest_reward";

    public final Object owner;
    public final int code;

    public ClaimClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 28: {
                // Long-press preview: "Get" opens the pressed picture like a tap on its card.
                com.norsalix.art.activity.fragment.HighlightImageDialog dialog =
                        (com.norsalix.art.activity.fragment.HighlightImageDialog) owner;
                if (dialog.callback != null && dialog.task != null) {
                    dialog.callback.onItemClick(dialog.position, dialog.task);
                }
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 3:
                // Add widget: the rewarded-ad option is chosen.
                ((AddWidgetActivity) owner).getViewModel().select((AddWidgetActivity) owner, true);
                break;
            case 5:
                // Christmas promotion: the monthly card.
                ((ChristmasPromotionActivity) owner).selectPlan(SubscriptionPlan.MONTHLY);
                break;
            case 9: {
                // Reward screen: a rewarded ad, then three times the diamonds (twice the hints).
                final DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) owner;
                if (activity.rewardClaimed) {
                    return;
                }
                Analytics.logEvent(null, activity.analyticsPrefix + "_RewardsWindow_AD_onClick");
                activity.loadingAd.setVisibility(View.VISIBLE);
                AdShower.showRewarded(activity, DAILY_QUEST_REWARD, new AdCallbacks.AdListener() {
                    boolean rewarded;

                    @Override
                    public void onRewarded() {
                        rewarded = true;
                    }

                    @Override
                    public void onAdClosed() {
                        activity.loadingAd.setVisibility(View.GONE);
                        if (rewarded) {
                            int amount = activity.rewardAmount;
                            activity.returnResult(DiamondRewardFinishActivity.getRewardMode() == 0 ? amount * 3 : amount * 2);
                        }
                    }

                    @Override
                    public void onRewardFail(String adSource) {
                        activity.loadingAd.setVisibility(View.GONE);
                        Toaster.Companion.makeText(activity, R.string.toast_message_reward_fail, Toaster.defaultDuration).show();
                    }
                });
                break;
            }
            case 14: {
                // Playing-time reward: the diamonds are added and fly off, then the screen closes.
                com.norsalix.art.activity.PlayingTimeTaskFinishActivity activity =
                        (com.norsalix.art.activity.PlayingTimeTaskFinishActivity) owner;
                activity.claimReward();
                activity.showRewardNotify();
                break;
            }
            case 21:
                // Constellations event: close it.
                ((androidx.fragment.app.DialogFragment) owner).dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
