package com.norsalix.art.request;

import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/** The game server's endpoints that the app calls. */
public interface GameApi {
    /** This week's exhibition pictures on the Discover page. */
    @GET("discover/exhibitions")
    Call<List<ItemExhibitionInfo>> getExhibitions();

    /** The lucky-flop cards on the Discover page. */
    @GET("discover/flop")
    Call<List<PaintingTaskBrief>> getFlopTasks();

    /** The library: every painting task. */
    @GET("tasks")
    Call<List<PaintingTaskBrief>> getTasks();

    /** The daily pictures, one a day, with their dates ("yyyy-MM-dd"). */
    @GET("daily")
    Call<List<PaintingTaskBrief>> getDailyTasks();
}
