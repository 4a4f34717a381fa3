package com.ixvonix.lib;

/** Makes a screen's {@link ResumableTask}. */
public final class ResumableTasks {
    private ResumableTasks() {
    }

    public static ResumableTask create() {
        return new ResumableTask();
    }
}
