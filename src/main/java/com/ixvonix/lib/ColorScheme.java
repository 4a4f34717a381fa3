package com.ixvonix.lib;

/** kotlinx's Dispatchers.IO (disk and network work), as CalendarDefaults names it. */
public final class ColorScheme extends WorkerDispatcher {
    public static final ColorScheme INSTANCE = new ColorScheme();

    private ColorScheme() {
        super(kotlinx.coroutines.Dispatchers.getIO());
    }
}
