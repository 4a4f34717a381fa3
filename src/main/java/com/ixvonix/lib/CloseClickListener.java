package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.fragment.LuckyFlopDialog;

/**
 * Close buttons and other clicks shared by several screens; the code picks what a click does. The
 * dialogs pass (code, first, second), the screens pass (owner, code).
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int code;
    public final Object owner;
    public final Object first;
    public final Object second;

    public CloseClickListener(int code, Object first, Object second) {
        this.code = code;
        this.owner = null;
        this.first = first;
        this.second = second;
    }

    public CloseClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
        this.first = null;
        this.second = null;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 5: {
                // Reward screen: closing takes the base reward (once), as Back does.
                DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) owner;
                if (activity.rewardClaimed) {
                    activity.finish();
                } else {
                    activity.returnResult(activity.rewardAmount);
                }
                break;
            }
            case 6:
                // Halloween promotion: the remove-ads card buys ad removal.
                ((BasePromotionActivity) owner).seeAdThenRemove();
                break;
            case 8: {
                // Hints store: close reports the close and leaves, like back.
                HintsStoreActivity activity = (HintsStoreActivity) owner;
                activity.handleClose();
                activity.finish();
                break;
            }
            case 19:
                // Check-in reward: colour the reward picture now.
                CheckInClaims.claim((com.norsalix.art.activity.fragment.CheckInRewardDialog) owner, true);
                break;
            case 16:
                // Watermark dialog: close it.
                ((com.norsalix.art.activity.fragment.RemoveMarkDialogFragment) owner).dismissAllowingStateLoss();
                break;
            case 13:
                // Lucky-flop dialog: close it.
                ((LuckyFlopDialog) second).dismissAllowingStateLoss();
                break;
            case 1:
                // Add widget: the hints option is chosen.
                ((AddWidgetActivity) owner).getViewModel().select((AddWidgetActivity) owner, false);
                break;
            case 3: {
                // Card event: a tapped card opens its picture when unlocked, else offers to unlock it.
                com.norsalix.art.activity.CardEventActivity activity = (com.norsalix.art.activity.CardEventActivity) owner;
                com.norsalix.art.view.CardEventTaskView taskView = (com.norsalix.art.view.CardEventTaskView) view;
                if (taskView.getTaskBrief() != null && taskView.isLock()) {
                    activity.showUnlockDialog(taskView.getTaskBrief().getId());
                } else if (taskView.getTaskBrief() != null) {
                    activity.startTask(taskView.getTaskBrief());
                }
                break;
            }
            case 7:
                // Badge event: close.
                ((android.app.Activity) owner).finish();
                break;
            case 11:
                if (owner instanceof com.norsalix.art.activity.fragment.PrincessEventFragment) {
                    ((com.norsalix.art.activity.fragment.PrincessEventFragment) owner).dismissAllowingStateLoss();
                } else {
                    // Playing-time reward: closing gives up the reward.
                    ((android.app.Activity) owner).finish();
                }
                break;
            case 24:
                // Event tab: the theme section's arrow shows all its events.
                ((com.norsalix.art.activity.fragment.EventFragment) owner).themeEventAdapter.setExpanded(true);
                break;
            default:
                throw new IllegalArgumentException("CloseClickListener code " + code);
        }
    }
}
