/*
 * Adds a highlight flag to the locked-or-preview display of ConstellationsTaskView. Highlighting
 * sets a border background and inset padding, and clearing it removes both.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

/** A princess-event picture slot: its preview, locked or not, and highlighted when picked. */
public class PrincessEventTaskView extends ConstellationsTaskView {
    private boolean highlight;

    public PrincessEventTaskView(Context context) {
        this(context, null);
    }

    public PrincessEventTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
        setBackgroundResource(highlight ? com.coloring.games.paint.by.number.magic.color.R.drawable.bg_card_border : 0);
        // The 6 is in raw pixels, so the border's visible width depends on screen density; the
        // padding shrinks the image inside the border.
        setPadding(highlight ? 6 : 0, highlight ? 6 : 0, highlight ? 6 : 0, highlight ? 6 : 0);
    }
}
