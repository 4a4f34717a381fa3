/*
 * Shows one constellation as one of three images chosen by its state; the constructor starts it in
 * the dim state.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.coloring.games.paint.by.number.magic.color.R;

/** One constellation of the event's sky: dim, highlighted while drawing (1), or drawn (2). */
public class ConstellationView extends AppCompatImageView {
    public int state;

    public ConstellationView(Context context) {
        this(context, null);
    }

    public ConstellationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateState(0);
    }

    /**
     * 2 picks the redeemed image, 1 the highlight and any other value the normal one; writing the
     * public field directly leaves the image unchanged.
     */
    public void updateState(int state) {
        this.state = state;
        setImageResource(state == 2 ? R.drawable.bg_constellation_redeemed
                : state == 1 ? R.drawable.bg_constellation_highlight : R.drawable.bg_constellation_normal);
    }
}
