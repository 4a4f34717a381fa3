/*
 * Draws renderer.frame at the view's top-left corner without scaling, and draws nothing of its own
 * while there is no renderer or frame. Callers assign renderer directly and must invalidate the
 * view for a new frame to appear.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvonix.lib.PaintingRenderer;

/** The picture being painted (the painting engine is not part of this project: it only redraws). */
public class PaintingTaskView extends View {
    public PaintingRenderer renderer;
    public final PointF offset = new PointF();
    private float scale = 1.0F;

    public PaintingTaskView(Context context) {
        super(context);
    }

    public PaintingTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getScale() {
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer != null && renderer.frame != null) {
            canvas.drawBitmap(renderer.frame, 0.0F, 0.0F, null);
        }
    }
}
