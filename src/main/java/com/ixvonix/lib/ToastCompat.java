package com.ixvonix.lib;

import android.content.Context;
import android.widget.Toast;

/** The app's toast helper under another name (see {@link Toaster}). */
public final class ToastCompat {
    private ToastCompat() {
    }

    public static Toast makeText(Context context, int textRes, int duration) {
        return Toaster.makeText(context, textRes, duration);
    }
}
