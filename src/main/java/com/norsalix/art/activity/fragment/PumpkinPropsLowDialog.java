/*
 * Shows the message dialog that the player has too few pumpkins; its confirm button asks the
 * listener, if set, to get more.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.PumpkinPropsLowListener;

/** Tells the player that a picture takes more pumpkins than they hold. */
public final class PumpkinPropsLowDialog extends MessageDialogFragment {
    public PumpkinPropsLowListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The default message is set only when no arguments were given, and before super.onCreate
        // runs.
        if (getArguments() == null) {
            setArguments(args(getString(R.string.pumpkin_props_low_message), null, false));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onGetMore();
        }
    }
}
