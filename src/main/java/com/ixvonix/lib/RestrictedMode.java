package com.ixvonix.lib;

import android.app.Activity;
import android.widget.Toast;

import com.coloring.games.paint.by.number.magic.color.R;

/** Restricted builds (see FeatureFlags.isRestrictedMode): a picture from an event screen does not open. */
public final class RestrictedMode {
    private RestrictedMode() {
    }

    public static void blockTask(Activity activity, String taskId, String from) {
        Toast.makeText(activity, R.string.toast_message_fail_try_again, Toast.LENGTH_SHORT).show();
    }
}
