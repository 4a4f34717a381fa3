/*
 * Keeps a static list of listeners and tells each one when guide data of some type changes; a
 * listener must remove itself to stop getting calls.
 */
package com.ixvonix.lib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Tells the guides on screen that the data they read (e.g. the shared preferences) changed. */
public final class GuideHelper {
    public interface Listener {
        void onGuideDataChanged(Context context, String type);
    }

    /**
     * The list is static, so listeners stay in it for the life of the process; a listener added
     * twice is called twice and needs two removals.
     */
    private static final List<Listener> listeners = new ArrayList<>();

    private GuideHelper() {
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static void onDataChanged(Context context, String type) {
        // Iterating over a copy lets a listener add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onGuideDataChanged(context, type);
        }
    }
}
