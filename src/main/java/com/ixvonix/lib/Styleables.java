package com.ixvonix.lib;

/** Attribute sets read from styles; each is sorted by attribute id, as obtainStyledAttributes needs. */
public final class Styleables {
    /** Text appearance: index 2 is textStyle and index 10 is fontFamily. */
    public static final int[] TextAppearance = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHighlight,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.fontFamily,
    };

    private Styleables() {
    }
}
