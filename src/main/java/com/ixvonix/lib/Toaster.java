/*
 * Makes Android toasts from a string resource or from text. The nested classes offer the same call
 * under other names, and every path ends in Toast.makeText. Callers still have to call show() on
 * the returned toast.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.widget.Toast;

/** The app's toast helper. */
public final class Toaster {

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private Toaster() {
    }

    /**
     * Both resource methods pass on to Toaster.makeText, and fromText goes to the text overload
     * below.
     */
    public static final class Companion {
        private Companion() {
        }

        public static Toast makeText(Context context, int textRes, int duration) {
            return Toaster.makeText(context, textRes, duration);
        }

        public static Toast fromResource(Context context, int textRes, int duration) {
            return makeText(context, textRes, duration);
        }

        public static Toast fromText(Context context, CharSequence text, int duration) {
            // Resolves to the CharSequence overload in this class, not to the outer resource
            // method.
            return makeText(context, text, duration);
        }

        public static Toast makeText(Context context, CharSequence text, int duration) {
            return Toast.makeText(context, text, duration);
        }
    }

    /**
     * Every resource-based path, including those in Builder and Factory, ends up here.
     */
    public static Toast makeText(Context context, int textRes, int duration) {
        return Toast.makeText(context, textRes, duration);
    }

    /** The toast helper as the theme page reaches it. */
    public static final class Builder {
        private Builder() {
        }

        public static Toast makeText(Context context, int textRes, int duration) {
            return Toaster.makeText(context, textRes, duration);
        }
    }

    /** The toast helper as older callers reach it. */
    public static final class Factory {
        private Factory() {
        }

        public static Toast makeText(Context context, int textRes, int duration) {
            return Toaster.makeText(context, textRes, duration);
        }
    }
}
