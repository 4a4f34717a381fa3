/*
 * Stores a switch's checked state in the MiscPref boolean that the code picks, through the
 * button's own context; any other code does nothing.
 */
package com.ixvonix.lib;

import android.widget.CompoundButton;

/** Settings switch listener; the code picks which setting a switch stores. */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int code;

    public SettingsSwitchListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Each change is written at once. A setChecked call made in code that changes the state
        // lands here too, so the preference follows the switch.
        switch (code) {
            case 0:
                // Background music.
                MiscPref.putBoolean(button.getContext(), "prefPlayMusic", checked);
                break;
            case 1:
                // Double hints.
                MiscPref.putBoolean(button.getContext(), "prefShowDoubleHints", checked);
                break;
            default:
                break;
        }
    }
}
