package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.EventFragment;

/** The Event tab's "more" buttons: code 0 shows all card events, code 1 all theme events. */
public final class SectionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public SectionClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        EventFragment fragment = (EventFragment) owner;
        if (code == 0) {
            fragment.cardEventAdapter.setExpanded(true);
        } else if (code == 1) {
            fragment.themeEventAdapter.setExpanded(true);
        }
    }
}
