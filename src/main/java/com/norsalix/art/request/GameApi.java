package com.norsalix.art.request;

import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/** The game server's endpoints that the app calls. */
public interface GameApi {
    /** Every current event (card, puzzle, badge and the dialog events) for the Event tab. */
    @GET("events")
    Call<EventAllItemList> getEvents();

    /** One event's details (its art, numbers and pictures); "type" says which kind of event it is. */
    @GET("events/{key}/detail")
    Call<com.google.gson.JsonObject> getEventDetail(@retrofit2.http.Path("key") String key);

    /** The pictures of one event, in the order its screen shows them. */
    @GET("events/{key}/tasks")
    Call<List<PaintingTaskBrief>> getEventTasks(@retrofit2.http.Path("key") String key);
}
