package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/** A switch on the settings screen; the code picks the preference it stores. */
public final class AutoChangeColorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int code;

    public AutoChangeColorSwitchListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (code) {
            case 0:
                // Move on to the next colour when the current one is finished.
                MiscPref.putBoolean(activity, "prefAutoChangeColor", isChecked);
                break;
            default:
                break;
        }
    }
}
