package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.LuckyFlopDialog;
import com.norsalix.art.model.PaintingTaskBrief;

/** "Collect" (paint it) buttons in the app's dialogs; code selects the job. */
public final class CollectClickListener implements View.OnClickListener {
    public final int code;
    public final Object first;
    public final Object second;

    public CollectClickListener(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 12:
                // Lucky-flop dialog: paint the revealed card.
                LuckyFlopClicks.paint((PaintingTaskBrief) first, (LuckyFlopDialog) second);
                return;
            default:
                throw new IllegalArgumentException("CollectClickListener code " + code);
        }
    }
}
