package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The picture canvas of the painting screen; the painting engine is not rebuilt here, so it draws
 * nothing of its own. Its animations redraw it on each frame.
 */
public class PaintingTaskView extends View {
    public PaintingTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
