package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.HighlightImageDialog;

/**
 * Runs on a laid-out dialog; code 2: the long-press preview places its collect bubble at the
 * pressed card (around it by screen quarter) and shows it.
 */
public final class DialogFlagRunnable implements Runnable {
    public final int code;
    public final HighlightImageDialog dialog;
    public final boolean isHint;

    public DialogFlagRunnable(int code, HighlightImageDialog dialog, boolean isHint) {
        this.code = code;
        this.dialog = dialog;
        this.isHint = isHint;
    }

    @Override
    public void run() {
        if (code == 2 && dialog.clContainer != null) {
            dialog.positionCollectBubble(dialog.anchorLocation[0], dialog.anchorLocation[1], dialog.clContainer);
            dialog.clContainer.setVisibility(View.VISIBLE);
        }
    }
}
