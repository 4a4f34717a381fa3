package com.ixvonix.lib;

import android.widget.CompoundButton;

import com.norsalix.art.activity.SettingsActivity;

/** A switch on the settings screen; the code picks the preference it stores. */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int code;

    public SettingsToggleListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (code) {
            case 0:
                // Vibrate when a painting is finished.
                MiscPref.putBoolean(activity, "prefFinishedVibration", isChecked);
                break;
            case 1:
                // List finished paintings in the library too.
                MiscPref.putBoolean(activity, "prefShowCompleteInLibrary", isChecked);
                break;
            default:
                break;
        }
    }
}
