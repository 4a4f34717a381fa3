package com.ixvonix.lib;

/** Keeps a task unlocked for good, noting how ("diamond", ...). */
public final class TaskUnlocker {
    private TaskUnlocker() {
    }

    public static void unlock(String taskId, String from) {
        new UnlockTaskViewModel().unlockTask(taskId, from);
    }
}
