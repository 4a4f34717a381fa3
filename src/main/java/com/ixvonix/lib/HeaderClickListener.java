package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.EventFragment;

/** A section header's arrow: code 1 shows all the Event tab's card events, or folds them again. */
public final class HeaderClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public HeaderClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 1) {
            EventFragment fragment = (EventFragment) owner;
            fragment.cardEventAdapter.setExpanded(!fragment.cardEventAdapter.getExpanded());
        }
    }
}
