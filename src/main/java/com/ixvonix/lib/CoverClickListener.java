package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.LuckyFlopDialog;
import com.norsalix.art.model.PaintingTaskBrief;

/** Taps on revealed covers in the app's dialogs; code selects the job. */
public final class CoverClickListener implements View.OnClickListener {
    public final int code;
    public final Object first;
    public final Object second;

    public CoverClickListener(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 7:
                // Lucky-flop dialog: paint the revealed card.
                LuckyFlopClicks.paint((PaintingTaskBrief) first, (LuckyFlopDialog) second);
                return;
            default:
                throw new IllegalArgumentException("CoverClickListener code " + code);
        }
    }
}
