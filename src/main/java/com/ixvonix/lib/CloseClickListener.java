package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.view.CardEventTaskView;

/** Click listener shared by several screens; the code picks what a click does on its owner. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public CloseClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 3: {
                // Card event: a tapped card opens its picture when unlocked, else offers to unlock it.
                CardEventActivity activity = (CardEventActivity) owner;
                CardEventTaskView taskView = (CardEventTaskView) view;
                if (taskView.getTaskBrief() == null) {
                    break;
                }
                if (taskView.isLock()) {
                    activity.showUnlockDialog(taskView.getTaskBrief().getId());
                } else {
                    activity.startTask(taskView.getTaskBrief());
                }
                break;
            }
            case 7:
                ((BadgeEventActivity) owner).finish();
                break;
            case 11:
                if (owner instanceof PrincessEventFragment) {
                    ((PrincessEventFragment) owner).dismissAllowingStateLoss();
                } else {
                    // Playing-time reward: closing gives up the reward.
                    ((android.app.Activity) owner).finish();
                }
                break;
            case 24:
                // Event tab: the theme section's arrow shows all its events.
                ((EventFragment) owner).themeEventAdapter.setExpanded(true);
                break;
            default:
                break;
        }
    }
}
