package com.norsalix.art.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.ixvonix.lib.PaintingStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A task as the painting screen keeps it: its brief, its size, and the sections painted so far
 * in order. The finished animation (GIF, Lottie data and images) lives in the task's folder.
 */
public class PaintingTask {
    public final PaintingTaskBrief brief;
    public int width = 1024;
    public int height = 1024;
    public List<Integer> executedSectionList = new ArrayList<>();

    public PaintingTask(PaintingTaskBrief brief) {
        this.brief = brief;
    }

    public String getId() {
        return brief.getId();
    }

    public ExecuteStatus getExecuteStatus() {
        return brief.getExecuteStatus();
    }

    public boolean isJigsaw() {
        return brief.isJigsaw();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<Integer> getExecutedSectionList() {
        return executedSectionList;
    }

    public static File taskFolder(Context context, String taskId) {
        File folder = new File(PaintingStorage.getRootPath(context), taskId);
        folder.mkdirs();
        return folder;
    }

    /** The finished painting's animation as a GIF. */
    public static String getAnimGif(Context context, String taskId) {
        return new File(taskFolder(context, taskId), "anim.gif").getPath();
    }

    /** The finished painting's animation as Lottie JSON. */
    public static String getAnimData(Context context, String taskId) {
        return new File(taskFolder(context, taskId), "anim.json").getPath();
    }

    /** The images the Lottie animation refers to. */
    public static String getAnimImagesFolder(Context context, String taskId) {
        return new File(taskFolder(context, taskId), "images").getPath() + "/";
    }

    /** The finished picture as the painting screen saved it. */
    public static File getFinishImageFile(Context context, String taskId) {
        return new File(taskFolder(context, taskId), "finish.png");
    }

    @Nullable
    private Bitmap finishImage;

    /** The finished picture, decoded once; null when it is not saved. */
    @Nullable
    public synchronized Bitmap getFinishImage(Context context) {
        File file = getFinishImageFile(context, getId());
        if (finishImage == null && file.isFile()) {
            finishImage = BitmapFactory.decodeFile(file.getPath());
        }
        return finishImage;
    }

    /** The picture as far as the player has coloured it. */
    public static String getPreviewPath(Context context, String id) {
        return new File(taskFolder(context, id), "preview").getPath();
    }

    /** The picture's outline image. */
    public static String getContourImagePath(Context context, String id) {
        return new File(taskFolder(context, id), "contour.png").getPath();
    }

    /** The finished painting's animation as downloaded: a zip of anim.json and its images. */
    public static String getAnimZipPath(Context context, String id) {
        return new File(taskFolder(context, id), "content.zip").getPath();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public String getPreviewPath(Context context, String id) {
            return PaintingTask.getPreviewPath(context, id);
        }

        public String getAnimZipPath(Context context, String id) {
            return PaintingTask.getAnimZipPath(context, id);
        }

        public String getAnimGif(Context context, String id) {
            return PaintingTask.getAnimGif(context, id);
        }
    }
}
