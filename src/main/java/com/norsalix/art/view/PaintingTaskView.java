package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The picture being painted (the painting engine is not part of this project: it only redraws). */
public class PaintingTaskView extends View {
    public PaintingTaskView(Context context) {
        super(context);
    }

    public PaintingTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
