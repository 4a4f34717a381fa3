package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.model.EventType;

/** Settings row click listener; the code picks what a click does. */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int code;

    public SettingsItemClickListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // The back arrow closes the screen.
                activity.finish();
                break;
            case 1:
                // Coupons are spent on the card event: the home screen's Events tab opens the running
                // one from the card events it lists.
                activity.startActivity(PaintingTaskListActivity.IntentFactory.createIntent(activity)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("key_move_to_subpage_key", EventType.CARD.type));
                break;
            case 2:
                BasePromotionActivity.openLink(activity, R.string.store_terms_of_service_url);
                break;
            case 3:
                // The highlight row steps through its patterns: gray (1), blue grid (3), pink grid
                // (4); the thumbnail follows through the preference listener.
                int pattern = MiscPref.getInt(activity, 3, "prefHighlightAreaPattern");
                MiscPref.putInt(activity, pattern == 1 ? 3 : pattern == 3 ? 4 : 1, "prefHighlightAreaPattern");
                break;
            default:
                break;
        }
    }
}
