package com.ixvonix.lib;

/** kotlinx.coroutines.Job under the name the app's code uses; {@link JobRef} makes one. */
public interface JobHandle extends kotlinx.coroutines.Job {
}
