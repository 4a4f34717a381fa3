package com.ixvonix.lib;

import android.content.Context;
import android.widget.Toast;

/** The app's toast helper. */
public final class Toaster {
    private Toaster() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static Toast makeText(Context context, int textRes, int duration) {
            return Toast.makeText(context, textRes, duration);
        }
    }

    public static Toast makeText(Context context, int textRes, int duration) {
        return Toast.makeText(context, textRes, duration);
    }
}
