package com.ixvonix.lib;

import android.view.View;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.SettingsActivity;

/**
 * Settings page click listener; the code picks the page a click opens: 0 the store, 1 the privacy
 * policy, 2 the skins (the skins page is not part of this build, so that click opens nothing).
 */
public final class SettingsPageClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int code;

    public SettingsPageClickListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                activity.startActivity(ChristmasPromotionActivity.IntentFactory.createIntent(activity, false, null, null, "settings", 0));
                break;
            case 1:
                BasePromotionActivity.openLink(activity, R.string.store_privacy_policy_url);
                break;
            default:
                Logs.debug("Settings", "page " + code + " is not part of this build");
                break;
        }
    }
}
