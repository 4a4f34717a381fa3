/*
 * Creates a new ARGB_8888 bitmap of the given size and draws the renderer's picture into it, on
 * whichever thread runs call().
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.concurrent.Callable;

/** Draws the renderer's picture, moved by (x, y) and scaled, into a frame of the view's size. */
public final class RenderCallable implements Callable<Bitmap> {
    private final PaintingRenderer renderer;
    private final float scale;
    private final float x;
    private final int width;
    private final float y;
    private final int height;

    public RenderCallable(PaintingRenderer renderer, float scale, float x, int width, float y, int height) {
        this.renderer = renderer;
        this.scale = scale;
        this.x = x;
        this.width = width;
        this.y = y;
        this.height = height;
    }

    @Override
    public Bitmap call() {
        // Each side is at least 1 because createBitmap throws for a zero or negative size, e.g.
        // width 0 gives a frame one pixel wide.
        Bitmap frame = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        // Translating before scaling keeps (x, y) in output pixels: a picture point px lands at x
        // + scale * px, e.g. x 10 and scale 2 put px 5 at 20.
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        canvas.drawBitmap(renderer.picture, 0.0F, 0.0F, null);
        return frame;
    }
}
