package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norsalix.art.model.PaintingTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a finished picture as a temporary image (in the cache folder) for the finish screen to share. */
public final class TempImageGenerator {
    public final String taskId;

    public TempImageGenerator(String taskId) {
        this.taskId = taskId;
    }

    public static File tempFile(Context context, String taskId) {
        return new File(context.getCacheDir(), "temp_" + taskId + ".png");
    }

    /** Fails when the picture has no finished image yet. */
    public File generate(Context context) throws IOException {
        File finished = PaintingTask.getFinishImageFile(context, taskId);
        Bitmap bitmap = BitmapFactory.decodeFile(finished.getPath());
        if (bitmap == null) {
            throw new FileNotFoundException(finished.getPath());
        }
        File file = tempFile(context, taskId);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
