package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;

/** Posted work at a list position; the code picks what it does. */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int index;
    public final int code;

    public IndexedRunnable(Object owner, int index, int code) {
        this.owner = owner;
        this.index = index;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 3:
                // The Halloween daily: today's badge row is scrolled into view.
                ((DailyBadgeFragment) owner).binding.rvPaintList.scrollToPosition(index);
                break;
            default:
                break;
        }
    }
}
