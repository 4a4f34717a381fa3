package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One painting task's saved files, read off the main thread. */
public final class PaintingTaskViewModel extends AndroidViewModel {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    public final String taskId;
    private MutableLiveData<ResultWrapper<SavedPainting>> paintingTask;

    public PaintingTaskViewModel(@NonNull Application application, String taskId) {
        super(application);
        this.taskId = taskId;
    }

    /** The task's saved painting; loaded on first call, an error when the task has no finished image. */
    public LiveData<ResultWrapper<SavedPainting>> getPaintingTask() {
        if (paintingTask == null) {
            paintingTask = new MutableLiveData<>(ResultWrapper.Companion.loading(null));
            final SavedPainting painting = new SavedPainting(taskId);
            IO.execute(() -> {
                if (painting.getFinishImageFile(getApplication()).isFile()) {
                    painting.getFinishImage(getApplication());
                    paintingTask.postValue(ResultWrapper.Companion.success(painting));
                } else {
                    paintingTask.postValue(ResultWrapper.Companion.error("no finished image of " + taskId));
                }
            });
        }
        return paintingTask;
    }

    /** A painting's files in its task folder (files/tasks/&lt;id&gt;/). */
    public static final class SavedPainting {
        public final String id;
        @Nullable
        private Bitmap finishImage;

        public SavedPainting(String id) {
            this.id = id;
        }

        public static File getFinishImageFile(Context context, String id) {
            return new File(new File(context.getFilesDir(), "tasks/" + id), "finish.png");
        }

        public File getFinishImageFile(Context context) {
            return getFinishImageFile(context, id);
        }

        /** The finished picture, decoded once; null when it is not saved. */
        @Nullable
        public synchronized Bitmap getFinishImage(Context context) {
            if (finishImage == null) {
                finishImage = BitmapFactory.decodeFile(getFinishImageFile(context).getPath());
            }
            return finishImage;
        }
    }
}
