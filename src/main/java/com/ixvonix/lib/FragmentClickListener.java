package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.view.PrincessEventTaskView;

/** Click listener of a fragment; code 9: a princess slot opens its picture once unlocked. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public FragmentClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 9 && view instanceof PrincessEventTaskView) {
            PrincessEventTaskView slot = (PrincessEventTaskView) view;
            if (!slot.isLock() && slot.getTaskBrief() != null) {
                ((PrincessEventFragment) owner).startTask(slot.getTaskBrief());
            }
        }
    }
}
