package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/** A switch on the settings screen; the code picks the preference it stores. */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int code;

    public SettingsSwitchListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (code) {
            case 0:
                MiscPref.putBoolean(activity, "prefPlayMusic", isChecked);
                break;
            case 1:
                MiscPref.putBoolean(activity, "prefShowDoubleHints", isChecked);
                break;
            default:
                break;
        }
    }
}
