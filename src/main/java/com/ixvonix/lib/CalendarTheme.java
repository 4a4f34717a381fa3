package com.ixvonix.lib;

/** kotlinx's Dispatchers.Default (CPU work), as CalendarDefaults names it. */
public final class CalendarTheme extends WorkerDispatcher {
    public static final CalendarTheme INSTANCE = new CalendarTheme();

    private CalendarTheme() {
        super(kotlinx.coroutines.Dispatchers.getDefault());
    }
}
