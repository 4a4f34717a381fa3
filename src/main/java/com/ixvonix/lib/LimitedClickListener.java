package com.ixvonix.lib;

import android.os.SystemClock;
import android.view.View;

import com.norsalix.art.activity.fragment.CheckInRewardDialog;

/** A click listener that takes one click per half second; the code picks what a click does. */
public final class LimitedClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;

    public final Object owner;
    public final int code;
    private long lastClick = -MIN_INTERVAL_MS;

    public LimitedClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL_MS) {
            return;
        }
        lastClick = now;
        switch (code) {
            case 23:
                // Check-in reward: claim it.
                CheckInClaims.claim((CheckInRewardDialog) owner, false);
                break;
            default:
                throw new IllegalArgumentException("LimitedClickListener code " + code);
        }
    }
}
