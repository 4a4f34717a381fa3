package com.ixvonix.lib;

import android.content.Context;

import java.io.File;

/** Where the paintings' files live: one folder per painting (named by its id) under the root. */
public final class PaintingStorage {
    private PaintingStorage() {
    }

    public static String getRootPath(Context context) {
        return new File(context.getFilesDir(), "paintings").getAbsolutePath();
    }
}
