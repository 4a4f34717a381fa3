package com.ixvonix.lib;

import com.norsalix.art.view.SearchResultAdapter;

import java.io.File;

/** Loads a search cell's preview from the picture's file on this device. */
public final class LocalPreviewRunnable extends PreviewLoadRunnable {
    public LocalPreviewRunnable(int code, SearchResultAdapter.PaintingTaskHolder holder, String path) {
        super(code, holder, new File(path), null);
    }
}
