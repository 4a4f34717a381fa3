package com.ixvonix.lib;

/** Whether event tasks open through {@link TaskLauncher} instead of the painting screen; off in this build. */
public final class TaskLaunchConfig {
    private TaskLaunchConfig() {
    }

    public static boolean useAlternateLauncher() {
        return false;
    }
}
