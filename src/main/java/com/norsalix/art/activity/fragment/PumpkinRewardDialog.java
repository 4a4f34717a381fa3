/*
 * Builds a message dialog whose text states the number of pumpkins given.
 */
package com.norsalix.art.activity.fragment;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.PaintingApplication;

/** Tells the player how many pumpkins they were given. */
public final class PumpkinRewardDialog extends MessageDialogFragment {
    public static final class Companion {
        private Companion() {
        }

        public static BaseDialogFragment newInstance(int count) {
            PumpkinRewardDialog dialog = new PumpkinRewardDialog();
            // The count goes into the message through the application's resources when the dialog
            // is made, so a count of 3 fills the string's placeholder with 3.
            dialog.setArguments(args(PaintingApplication.getInstance().getString(R.string.pumpkin_reward_message, count), null, false));
            return dialog;
        }
    }
}
