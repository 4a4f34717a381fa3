package com.ixvonix.lib;

import android.widget.CompoundButton;

/** Settings switch listener; the code picks which setting a switch stores. */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int code;

    public SettingsToggleListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (code) {
            case 0:
                // Vibration when a picture is finished.
                MiscPref.putBoolean(button.getContext(), "prefFinishedVibration", checked);
                break;
            case 1:
                // Finished pictures shown in the library.
                MiscPref.putBoolean(button.getContext(), "prefShowCompleteInLibrary", checked);
                break;
            default:
                break;
        }
    }
}
