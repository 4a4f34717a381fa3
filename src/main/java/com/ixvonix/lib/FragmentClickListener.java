package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.RemoveMarkDialogFragment;
import com.norsalix.art.view.PrincessEventTaskView;

/** Click listener shared by several fragments; the code picks what a click does on its owner. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public FragmentClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 4:
                // My Works: the in-progress tab shows its page.
                ((MyWorksFragment) owner).pager.setCurrentItem(0);
                break;
            case 9:
                // Princess event: a slot opens its picture once unlocked.
                if (view instanceof PrincessEventTaskView) {
                    PrincessEventTaskView slot = (PrincessEventTaskView) view;
                    if (!slot.isLock() && slot.getTaskBrief() != null) {
                        ((PrincessEventFragment) owner).startTask(slot.getTaskBrief());
                    }
                }
                break;
            case 13: {
                // Watermark dialog: watch an ad; the host removes the watermark.
                RemoveMarkDialogFragment dialog = (RemoveMarkDialogFragment) owner;
                dialog.dismissAllowingStateLoss();
                if (dialog.listener != null) {
                    dialog.listener.onWatchAd();
                }
                break;
            }
            default:
                break;
        }
    }
}
