package com.norsalix.art.activity;

import com.norsalix.art.model.PaintingTaskBrief;

/** Hears a task unlock by rewarded ad: the lock is cleared, then the unlock is over (success or not). */
public interface UnlockCallback {
    void setTaskLocked(String taskId, boolean locked);

    void onUnlockFinished(PaintingTaskBrief brief, boolean success);
}
