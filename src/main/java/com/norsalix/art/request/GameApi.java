package com.norsalix.art.request;

import com.norsalix.art.model.EventAllItemList;

import retrofit2.Call;
import retrofit2.http.GET;

/** The game server's endpoints that the app calls. */
public interface GameApi {
    /** Every current event (card, puzzle, badge and the dialog events) for the Event tab. */
    @GET("events")
    Call<EventAllItemList> getEvents();
}
