/*
 * Fetches the whole event list once, as soon as it is constructed, and posts the event whose id
 * equals key to its live data. Observers get a value only when the request succeeds and some item
 * matches; otherwise the live data stays empty.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.request.RequestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads one event by its key from the server's event list, for the single recommended preview. */
public final class PreviewLoader {
    public final String key;
    public final LiveData<EventItem> liveData;

    public PreviewLoader(String key) {
        this.key = key;
        MutableLiveData<EventItem> data = new MutableLiveData<>();
        this.liveData = data;
        // The request is queued here, so each new loader makes one call.
        RequestManager.api().getEvents().enqueue(new Callback<EventAllItemList>() {
            @Override
            public void onResponse(Call<EventAllItemList> call, Response<EventAllItemList> response) {
                EventAllItemList body = response.body();
                // A response without a body leaves the live data unset.
                if (body == null) {
                    return;
                }
                for (EventItem item : body.eventItemList) {
                    // The first matching id wins; later duplicates are ignored.
                    if (key.equals(item.id)) {
                        // postValue may be called from any thread; the value is delivered to
                        // observers on the main thread.
                        data.postValue(item);
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<EventAllItemList> call, Throwable t) {
            }
        });
    }

    public LiveData<EventItem> getLiveData() {
        return liveData;
    }
}
