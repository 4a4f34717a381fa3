package com.ixvonix.lib;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.LuckyFlopDialog;
import com.norsalix.art.model.PaintingTaskBrief;

/** What the lucky-flop dialog's buttons do (shared by its click listeners). */
final class LuckyFlopClicks {
    private LuckyFlopClicks() {
    }

    /** The turned card is the user's: open it for painting and close the dialog. */
    static void paint(PaintingTaskBrief card, LuckyFlopDialog dialog) {
        FragmentActivity activity = dialog.getActivity();
        if (card != null && activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("cardName", card.getId());
            Analytics.logEvent(bundle, "Discover_Flop_Result_Collect_onClick");
            Intent intent = PaintingTaskActivity.createIntent(activity, card, "luckyFlop");
            dialog.startActivity(intent);
        }
        dialog.dismissAllowingStateLoss();
    }
}
