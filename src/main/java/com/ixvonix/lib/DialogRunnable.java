package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.HighlightImageDialog;

/** Runs on a laid-out dialog; code 17: the long-press preview places its hint bubble at the pressed card. */
public final class DialogRunnable implements Runnable {
    public final HighlightImageDialog dialog;
    public final int code;

    public DialogRunnable(HighlightImageDialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 17 && dialog.clLongPressHint != null) {
            dialog.positionHintBubble(dialog.anchorLocation[0], dialog.anchorLocation[1], dialog.clLongPressHint);
            dialog.clLongPressHint.setVisibility(View.VISIBLE);
        }
    }
}
