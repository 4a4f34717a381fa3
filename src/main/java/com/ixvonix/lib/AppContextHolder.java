package com.ixvonix.lib;

import android.content.Context;

/** The application context, set when the app starts; read under {@link #lock}. */
public final class AppContextHolder {
    public static final Object lock = new Object();
    public static Context appContext;

    private AppContextHolder() {
    }
}
