/*
 * Sets the platform's default bold typeface in code after the XML attributes are applied, so it
 * replaces any typeface set from XML.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text in the heaviest weight, for counters. */
public class RobotoBlackTextView extends AppCompatTextView {
    public RobotoBlackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
