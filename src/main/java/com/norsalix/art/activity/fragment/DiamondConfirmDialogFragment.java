package com.norsalix.art.activity.fragment;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.PaintingApplication;

/** Asks whether to spend diamonds on a picture; its listener does the spending. */
public final class DiamondConfirmDialogFragment extends MessageDialogFragment {
    public DiamondUnlockListener listener;

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public static DiamondConfirmDialogFragment newInstance(int price) {
            DiamondConfirmDialogFragment dialog = new DiamondConfirmDialogFragment();
            dialog.setArguments(args(PaintingApplication.getInstance().getString(R.string.diamond_confirm_message, price), null, true));
            return dialog;
        }
    }
}
