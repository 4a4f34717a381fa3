package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.EventFragment;

/** Posted work of a scrolling list; code 13 starts the Event tab's carousel paging. */
public final class ScrollRunnable implements Runnable {
    public final Object owner;
    public final int code;

    public ScrollRunnable(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 13) {
            EventFragment fragment = (EventFragment) owner;
            if (fragment.isResumed()) {
                fragment.startAutoScroll();
            }
        }
    }
}
