package com.ixvonix.lib;

import retrofit2.Call;

/** An event's details request under the name the card screen uses; reset forgets it so it can be asked again. */
public class EventFetcher extends DownloadJob {
    public EventFetcher(String key, Call<?> call) {
        super(key, call);
    }

    public void reset(boolean cancel) {
        if (cancel) {
            cancel(true);
        }
        EventRepository.cache.remove(key);
    }
}
