package com.ixvonix.lib;

/** kotlinx's Dispatchers.Main (the UI thread), as CalendarDefaults names it. */
public final class PageStyle extends WorkerDispatcher {
    public static final PageStyle INSTANCE = new PageStyle();

    private PageStyle() {
        super(kotlinx.coroutines.Dispatchers.getMain());
    }
}
