package com.ixvonix.lib;

import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers.IO under the name the app's code uses. */
public final class ColorScheme extends WorkerDispatcher {
    public static final ColorScheme INSTANCE = new ColorScheme();

    private ColorScheme() {
        super(Dispatchers.getIO());
    }
}
