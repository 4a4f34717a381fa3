package com.ixvonix.lib;

import android.graphics.Bitmap;

/** Renders the picture of a painting view: the last frame made for the view's size, offset and scale. */
public class PaintingRenderer {
    public Bitmap picture;
    public Bitmap frame;
    public boolean released;
    public DisposableHandle renderTask;

    public boolean isPrepared() {
        return picture != null;
    }
}
