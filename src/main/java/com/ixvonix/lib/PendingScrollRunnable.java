package com.ixvonix.lib;

import com.norsalix.art.activity.ThemeDetailActivity;

/** {@link PendingScrollAction}'s scroll (code 15) under the name the theme page's error path uses. */
public final class PendingScrollRunnable extends PendingScrollAction {
    public PendingScrollRunnable(ThemeDetailActivity activity, int code) {
        super(activity, code);
    }
}
