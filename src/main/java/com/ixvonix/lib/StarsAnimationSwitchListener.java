/*
 * Writes a settings switch's new state to MiscPref through the button's own context. Only code 2
 * acts, storing "prefShowStarsAnimation". Every other code ignores the change. The owner is stored
 * but not read here.
 */
package com.ixvonix.lib;

import android.widget.CompoundButton;

/** Settings switch listener; the code picks which setting a switch stores. */
public final class StarsAnimationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int code;

    public StarsAnimationSwitchListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (code) {
            case 2:
                // The stars animation.
                MiscPref.putBoolean(button.getContext(), "prefShowStarsAnimation", checked);
                break;
            default:
                break;
        }
    }
}
