package com.ixvonix.lib;

import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers.Default under the name the app's code uses. */
public final class CalendarTheme extends WorkerDispatcher {
    public static final CalendarTheme INSTANCE = new CalendarTheme();

    private CalendarTheme() {
        super(Dispatchers.getDefault());
    }
}
