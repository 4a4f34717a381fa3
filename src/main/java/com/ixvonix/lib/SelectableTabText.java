/*
 * A text view whose tab look is set by two methods. It keeps no selection state of its own, so
 * callers must call the matching method on every selection change.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.coloring.games.paint.by.number.magic.color.R;

/** A tab header text: dark and bold while its tab is selected, grey and plain otherwise. */
public class SelectableTabText extends AppCompatTextView {
    public SelectableTabText(Context context) {
        super(context);
    }

    public SelectableTabText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applySelectedStyle() {
        // The colour is read from resources on each call, so it follows the context's current
        // theme and configuration.
        setTextColor(ContextCompat.getColor(getContext(), R.color.myworks_tab_selected));
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void applyUnselectedStyle() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.myworks_tab_unselected));
        // DEFAULT undoes the bold set by applySelectedStyle.
        setTypeface(Typeface.DEFAULT);
    }
}
