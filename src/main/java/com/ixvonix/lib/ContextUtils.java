/*
 * Decides whether a Context can still be used for UI work. isAvailable and isAlive give the same
 * answer as isValid.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Context checks. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** False for a finishing or destroyed activity, or none. */
    public static boolean isValid(Context context) {
        // Unwraps ContextWrapper layers until an Activity or a plain base context is reached. A
        // wrapper around a finishing activity is therefore judged by that activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static boolean isAvailable(Context context) {
        return isValid(context);
    }

    public static boolean isAlive(Context context) {
        return isValid(context);
    }
}
