package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.EventReportActivity;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.view.BadgeEventTaskView;

/** Click listener shared by several screens; the code picks what a click does on its owner. */
public final class DoubleRewardClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public DoubleRewardClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 3:
                // Add widget: back closes the guide.
                ((AddWidgetActivity) owner).finish();
                break;
            case 7:
                // Christmas promotion: the yearly card.
                ((ChristmasPromotionActivity) owner).selectPlan(SubscriptionPlan.YEARLY);
                break;
            case 10:
                // Event report: the delete icon clears the keyword, so the whole list shows again.
                ((EventReportActivity) owner).etInput.setText("");
                break;
            case 4: {
                // Badge event: a tapped picture opens.
                BadgeEventTaskView taskView = (BadgeEventTaskView) view;
                if (taskView.getTask() != null) {
                    ((BadgeEventActivity) owner).openTask(taskView.getTask());
                }
                break;
            }
            case 5:
                // Card event: the close button.
                ((CardEventActivity) owner).finish();
                break;
            case 15: {
                // Playing-time reward: a watched video doubles the diamonds, which are then claimed.
                com.norsalix.art.activity.PlayingTimeTaskFinishActivity activity =
                        (com.norsalix.art.activity.PlayingTimeTaskFinishActivity) owner;
                activity.loadingAdView.setVisibility(android.view.View.VISIBLE);
                com.norsalix.art.ad.AdManager.showRewardAd(activity, "playing_time", com.norsalix.art.activity.PlayingTimeTaskFinishActivity.adLocations, () -> {
                    activity.loadingAdView.setVisibility(android.view.View.GONE);
                    activity.rewardAmount *= 2;
                    activity.claimReward();
                    activity.showRewardNotify();
                    return kotlin.Unit.INSTANCE;
                });
                break;
            }
            case 22:
                // Constellations event: closes it.
                ((ConstellationsFragment) owner).dismissAllowingStateLoss();
                break;
            case 28: {
                // Event tab: the floating coupon button starts the coupon's purchase.
                EventFragment fragment = (EventFragment) owner;
                if (fragment.getActivity() != null) {
                    new androidx.lifecycle.ViewModelProvider(fragment).get(BillingViewModel.class)
                            .launchBillingFlow(fragment.getActivity(), "event_coupon", "inapp");
                    Analytics.sendEvent("EventPage_Coupon_onClick");
                }
                break;
            }
            case 26: {
                // Double-bucket offer: watch an ad for a double bucket.
                com.norsalix.art.activity.fragment.DoubleBucketDialog dialog = (com.norsalix.art.activity.fragment.DoubleBucketDialog) owner;
                if (dialog.controller != null) {
                    dialog.controller.watchAd(dialog);
                }
                break;
            }
            case 19:
                // The daily calendar's close button.
                ((DailyCalendarDialog) owner).dismiss();
                break;
            default:
                break;
        }
    }
}
