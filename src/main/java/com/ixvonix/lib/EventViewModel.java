package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.Event;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;
import com.norsalix.art.request.RequestManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Event tab's data: the server's event list, loaded once per view model, split into the card
 * events, the theme events (all others) and the recommended theme events.
 */
public class EventViewModel extends AndroidViewModel {
    /** Keys of the events the player has completed. */
    public static final Set<String> completedEventKeys = new HashSet<>();

    private final MutableLiveData<ResultWrapper<EventAllItemList>> allEvents = new MutableLiveData<>();
    private final LiveData<ResultWrapper<EventAllItemList>> cardEvents = filtered(true, false);
    private final LiveData<ResultWrapper<EventAllItemList>> themeEvents = filtered(false, false);
    public final LazyValue<LiveData<ResultWrapper<EventAllItemList>>> recommendedEvents =
            Lazies.lazy(() -> filtered(false, true));
    private boolean requested;

    public EventViewModel(@NonNull Application application) {
        super(application);
    }

    public static boolean isEventCompleted(String key) {
        return completedEventKeys.contains(key);
    }

    /** All events, as the theme page follows them (a card event's start changes its rewards). */
    public LiveData<ResultWrapper<EventAllItemList>> getEventState() {
        return allEvents;
    }

    public LiveData<ResultWrapper<EventAllItemList>> cardEvents() {
        load();
        return cardEvents;
    }

    /** Every event but the card ones. */
    public LiveData<ResultWrapper<EventAllItemList>> themeEvents() {
        load();
        return themeEvents;
    }

    /** Asks the server for the events once; the answer arrives on OkHttp's thread. */
    public void load() {
        if (requested) {
            return;
        }
        requested = true;
        allEvents.setValue(ResultWrapper.Companion.loading(null));
        RequestManager.api().getEvents().enqueue(new Callback<EventAllItemList>() {
            @Override
            public void onResponse(Call<EventAllItemList> call, Response<EventAllItemList> response) {
                EventAllItemList body = response.body();
                for (EventItem item : body == null ? new ArrayList<EventItem>() : body.eventItemList) {
                    if (item.event == Event.SWIM_EVENT) {
                        // the swim dialog reads its event's dates from here, in seconds
                        Prefs.getPreferences().edit().putLong("prefSwimEventStartAt", seconds(item.startDate))
                                .putLong("prefSwimEventEndAt", seconds(item.endDate) + 24 * 3600 - 1).apply();
                    }
                }
                if (body == null) {
                    requested = false;
                }
                allEvents.postValue(body == null
                        ? ResultWrapper.Companion.error("Null request response")
                        : ResultWrapper.Companion.success(body));
            }

            @Override
            public void onFailure(Call<EventAllItemList> call, Throwable t) {
                requested = false;
                allEvents.postValue(ResultWrapper.Companion.error(t.getMessage()));
            }
        });
    }

    /** The start of a day given as "yyyy/M/d", in seconds. */
    private static long seconds(String date) {
        try {
            return new java.text.SimpleDateFormat("yyyy/M/d", java.util.Locale.US).parse(date).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private LiveData<ResultWrapper<EventAllItemList>> filtered(boolean cards, boolean recommended) {
        MediatorLiveData<ResultWrapper<EventAllItemList>> result = new MediatorLiveData<>();
        result.addSource(allEvents, all -> {
            if (all.status != ResultStatus.SUCCESS) {
                result.setValue(new ResultWrapper<>(all.status, null, all.message));
                return;
            }
            List<EventItem> items = new ArrayList<>();
            for (EventItem item : all.data.eventItemList) {
                boolean isCard = EventType.CARD.type.equals(item.type);
                if (isCard == cards && (!recommended || item.recommend)) {
                    items.add(item);
                }
            }
            result.setValue(ResultWrapper.Companion.success(new EventAllItemList(items)));
        });
        return result;
    }
}
