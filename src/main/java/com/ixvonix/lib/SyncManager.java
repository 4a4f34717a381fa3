package com.ixvonix.lib;

/**
 * Keeps the user's works in step with their cloud account. Sign-in is not rebuilt here (its
 * stand-in reports nobody signed in), so a sync only re-reads the works stored on this device.
 */
public final class SyncManager {
    /** "NONE" while no account is signed in. */
    public String syncState = "NONE";

    public void sync() {
        if ("NONE".equals(syncState)) {
            DataRepository.repositoryLazy.getValue().taskProgress.refresh();
        }
    }
}
