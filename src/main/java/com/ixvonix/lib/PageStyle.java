package com.ixvonix.lib;

import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers.Unconfined under the name the app's code uses. */
public final class PageStyle extends WorkerDispatcher {
    public static final PageStyle INSTANCE = new PageStyle();

    private PageStyle() {
        super(Dispatchers.getUnconfined());
    }
}
