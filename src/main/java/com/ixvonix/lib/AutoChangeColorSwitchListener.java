package com.ixvonix.lib;

import android.widget.CompoundButton;

/** Settings switch listener; the code picks which setting a switch stores. */
public final class AutoChangeColorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int code;

    public AutoChangeColorSwitchListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (code) {
            case 0:
                // Moving on to the next colour when one is done.
                MiscPref.putBoolean(button.getContext(), "prefAutoChangeColor", checked);
                break;
            default:
                break;
        }
    }
}
