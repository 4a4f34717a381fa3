package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/** A switch on the settings screen; the code picks the preference it stores. */
public final class StarsAnimationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int code;

    public StarsAnimationSwitchListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (code) {
            case 2:
                MiscPref.putBoolean(activity, "prefShowStarsAnimation", isChecked);
                break;
            default:
                break;
        }
    }
}
