package com.ixvonix.lib;

import retrofit2.Call;

/** An event's details request under the name the badge screen uses (see {@link EventLoadTask}). */
public class DownloadJob extends EventLoadTask {
    /** Requests running now. */
    public static int activeCount;

    public DownloadJob(String key, Call<?> call) {
        super(key, call);
    }
}
