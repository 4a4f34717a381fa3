/*
 * Collects files to delete under the painting root: six rendered outputs in each subfolder whose
 * name matches the id of a Done execute state, a content.zip in any subfolder, and the app cache
 * directory. It deletes them through SettingsActivity.deleteFiles and adds each freed size in KB
 * to a shared IntHolder. SettingsActivity.clearCache builds it with the root folder, the activity
 * and a fresh holder, and launches it on CalendarDefaults.worker. After the last delete it
 * launches ShowCacheSizeToast on the main dispatcher with the same holder, so the toast reads the
 * final total.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AppStyle;
import com.ixvonix.lib.CalendarDefaults;
import com.ixvonix.lib.CollectionSizes;
import com.ixvonix.lib.CoroutineDebugInfo;
import com.ixvonix.lib.CoroutineLauncher;
import com.ixvonix.lib.CoroutineMarker;
import com.ixvonix.lib.CoroutineScopes;
import com.ixvonix.lib.EmptyCollections;
import com.ixvonix.lib.ExecuteStateRepository;
import com.ixvonix.lib.ExecuteStateStore;
import com.ixvonix.lib.IntHolder;
import com.ixvonix.lib.JobScope;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.ResultChecks;
import com.ixvonix.lib.SuspendBlock;
import com.ixvonix.lib.SuspendContinuation;
import com.ixvonix.lib.SuspendScope;
import com.ixvonix.lib.TwoArgFunction;
import com.ixvonix.lib.UiDispatchers;
import kotlin.Unit;
import com.ixvonix.lib.WorkerDispatcher;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@CoroutineDebugInfo(c = "com.norsalix.art.activity.SettingsActivity$clearCache$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheScanTask extends SuspendBlock implements TwoArgFunction {
    // Painting root; only its direct subfolders and their direct entries are scanned.
    public final File $dir;
    public final SettingsActivity $activity;
    // The same object ShowCacheSizeToast later reads; this task only adds to it.
    public final IntHolder $sizeHolder;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh task bound to the given continuation through create and runs
        // its body at once with Unit as the resumed result.
        return ((ClearCacheScanTask) (Object) create((SuspendScope) scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearCacheScanTask(File file, SettingsActivity settingsActivity, IntHolder sizeHolder, SuspendContinuation<? super ClearCacheScanTask> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$dir = file;
        this.$activity = settingsActivity;
        this.$sizeHolder = sizeHolder;
    }

    @Override
    @NotNull
    public final SuspendContinuation<Unit> create(@Nullable Object value, @NotNull SuspendContinuation<?> continuation) {
        // Copies get the same File, activity and IntHolder references, so every copy adds to one
        // counter.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ClearCacheScanTask(this.$dir, this.$activity, this.$sizeHolder, (SuspendContinuation) continuation);
    }

    // Deletes the rendered files of finished paintings, all downloaded archives and the cache dir,
    // adds the freed size in KB to the holder and then shows it on the main thread.
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultChecks.throwOnFailure(result);
        // Stays empty when neither style branch applies; then no rendered files are deleted, only
        // content.zip files and the cache dir.
        List finishedIds = EmptyCollections.LIST;
        if (AppStyle.isGroupedStyle()) {
            // Grouped style asks the repository for Done states directly.
            ArrayList doneStates = ExecuteStateRepository.findByStatus(ExecuteStatus.Done);
            ArrayList ids = new ArrayList(CollectionSizes.sizeOrDefault(doneStates, 10));
            for (Object state : doneStates) {
                ids.add(((ExecuteState) state).id);
            }
            finishedIds = ids;
        } else if (AppStyle.usesExecuteStateList()) {
            // Other styles load every state and keep those whose status equals the string Done.
            Iterable allStates = ExecuteStateStore.getAll();
            ArrayList doneStates = new ArrayList();
            for (Object state : allStates) {
                if (NullChecks.areEqual(((ExecuteState) state).status, "Done")) {
                    doneStates.add(state);
                }
            }
            ArrayList ids = new ArrayList(CollectionSizes.sizeOrDefault(doneStates, 10));
            for (Object state : doneStates) {
                ids.add(((ExecuteState) state).id);
            }
            finishedIds = ids;
        }
        File file = this.$dir;
        ArrayList filesToDelete = new ArrayList();
        SettingsActivity settingsActivity = this.$activity;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Example: root/abc/preview is deleted only if abc is among the finished ids,
                    // while root/xyz/content.zip is deleted whether or not xyz is finished.
                    boolean contains = finishedIds.contains(child.getName());
                    File[] entries = child.listFiles();
                    if (entries != null) {
                        for (File entry : entries) {
                            if (contains && (NullChecks.areEqual(entry.getName(), "preview") || NullChecks.areEqual(entry.getName(), "previewWithThumbnail") || NullChecks.areEqual(entry.getName(), "previewTmp") || NullChecks.areEqual(entry.getName(), "executed") || NullChecks.areEqual(entry.getName(), "executed565") || NullChecks.areEqual(entry.getName(), "executedTmp"))) {
                                filesToDelete.add(entry);
                            }
                            if (NullChecks.areEqual(entry.getName(), "content.zip")) {
                                filesToDelete.add(entry);
                            }
                        }
                    }
                }
            }
        }
        File cacheDir = settingsActivity.getCacheDir();
        NullChecks.checkNotNullExpression(cacheDir, "cacheDir");
        // Added last, after the painting folders; deleteFiles clears what is inside it.
        filesToDelete.add(cacheDir);
        IntHolder sizeHolder = this.$sizeHolder;
        this.$activity.getClass();
        Iterator iterator = filesToDelete.iterator();
        while (iterator.hasNext()) {
            File target = (File) iterator.next();
            // Skips targets that no longer exist. Bytes become KB per target by integer division,
            // so a 1,500-byte file adds 1 and a 900-byte file adds 0.
            if (target.exists()) {
                int size = sizeHolder.value;
                sizeHolder.value = size + ((int) (SettingsActivity.deleteFiles(target) / 1024));
            }
        }
        JobScope scope = CoroutineScopes.create(CoroutineLauncher.newJob());
        WorkerDispatcher dispatcher = CalendarDefaults.colorScheme;
        // Launched only after the loop, on the main dispatcher, so the toast runs on the UI thread
        // and sees the final total.
        CoroutineLauncher.launch(scope, UiDispatchers.main, 0, new ShowCacheSizeToast(this.$activity, this.$sizeHolder, null), 2);
        return Unit.INSTANCE;
    }
}
