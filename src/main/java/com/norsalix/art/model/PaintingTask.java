package com.norsalix.art.model;

import android.content.Context;

import java.io.File;

/** Where a painting task keeps its files on the device. */
public class PaintingTask {
    public static final Companion Companion = new Companion();

    /** The picture as far as the player has coloured it. */
    public static String getPreviewPath(Context context, String id) {
        return new File(new File(context.getFilesDir(), "tasks/" + id), "preview.png").getPath();
    }

    /** The picture's outline image. */
    public static String getContourImagePath(Context context, String id) {
        return new File(new File(context.getFilesDir(), "tasks/" + id), "contour.png").getPath();
    }

    public static final class Companion {
        private Companion() {
        }

        public String getPreviewPath(Context context, String id) {
            return PaintingTask.getPreviewPath(context, id);
        }
    }
}
