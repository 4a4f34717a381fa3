package com.ixvonix.lib;

/** Whether a puzzle event's later pictures need unlocking (an ad for non-subscribers). */
public final class TaskLockConfig {
    public static boolean lockEnabled = true;

    private TaskLockConfig() {
    }
}
