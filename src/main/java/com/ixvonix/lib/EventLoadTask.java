package com.ixvonix.lib;

import retrofit2.Call;

/** An event's details request in flight; cancelling it stops the request. */
public class EventLoadTask {
    public final String key;
    protected final Call<?> call;

    public EventLoadTask(String key, Call<?> call) {
        this.key = key;
        this.call = call;
    }

    public void cancel(boolean interrupt) {
        call.cancel();
        EventRepository.loadTasks.remove(key);
    }
}
