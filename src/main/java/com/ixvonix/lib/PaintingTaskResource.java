package com.ixvonix.lib;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** A task's files on the device: its finished-painting animation, unpacked from content.zip when it is there. */
public class PaintingTaskResource {
    public final Context context;
    public final String taskId;
    public final PaintingTaskBrief taskBrief;
    /** True once the animation is unpacked. */
    public final MutableLiveData<Boolean> animReady = new MutableLiveData<>();
    /** Why the animation could not be had. */
    public final MutableLiveData<String> animError = new MutableLiveData<>();

    public PaintingTaskResource(Context context, String taskId, PaintingTaskBrief taskBrief) {
        this.context = context.getApplicationContext();
        this.taskId = taskId;
        this.taskBrief = taskBrief;
    }

    /** Prepares the animation from its zip, downloading the zip first when it is not on the device. */
    public void loadAnim() {
        Completable.create(new CallbackDispatcher(this, 16)).subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> animError.postValue(error.getMessage()));
    }

    /** Unpacks content.zip (anim.json and its images) into the task's folder. */
    public void prepareAnim() {
        File folder = PaintingTask.taskFolder(context, taskId);
        try (ZipFile zip = new ZipFile(PaintingTask.getAnimZipPath(context, taskId))) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                File target = new File(folder, entry.getName());
                if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
                }
            }
        } catch (IOException e) {
            CrashReporter.report(e);
        }
    }

    public void notifyAnimReady() {
        animReady.postValue(new File(PaintingTask.getAnimData(context, taskId)).isFile());
    }
}
