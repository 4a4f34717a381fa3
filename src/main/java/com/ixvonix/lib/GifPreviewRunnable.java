package com.ixvonix.lib;

import com.norsalix.art.view.SearchResultAdapter;

import java.util.Set;

/** Loads a search cell's GIF preview over its picture. */
public final class GifPreviewRunnable extends PreviewLoadRunnable {
    public GifPreviewRunnable(int code, SearchResultAdapter.PaintingTaskHolder holder, String gifUrl, Set<Integer> shownPositions) {
        super(code, holder, gifUrl, shownPositions);
    }
}
