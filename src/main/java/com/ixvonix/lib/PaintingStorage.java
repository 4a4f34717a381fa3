package com.ixvonix.lib;

import android.content.Context;

import java.io.File;

/** Where the pictures' files live: one folder per painting task under the root path. */
public final class PaintingStorage {
    private PaintingStorage() {
    }

    public static String getRootPath(Context context) {
        return new File(context.getFilesDir(), "tasks").getPath();
    }
}
