package com.norsalix.art.activity.fragment;

import com.coloring.games.paint.by.number.magic.color.R;

/** Offers the event's featured picture after a finish; "Go" unlocks and opens it. */
public class EventTaskDialog extends EventRewardDialog {
    /** Hears the "Go" button. */
    public interface OnGoClickListener extends EventRewardDialog.OnGoClickListener {
    }

    @Override
    protected int titleRes() {
        return R.string.event_task_dialog_title;
    }
}
