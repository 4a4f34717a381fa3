package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.LuckyFlopDialog;

/** Close buttons of the app's dialogs; code selects the job. */
public final class CloseClickListener implements View.OnClickListener {
    public final int code;
    public final Object first;
    public final Object second;

    public CloseClickListener(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 13:
                // Lucky-flop dialog: close it.
                ((LuckyFlopDialog) second).dismissAllowingStateLoss();
                return;
            default:
                throw new IllegalArgumentException("CloseClickListener code " + code);
        }
    }
}
