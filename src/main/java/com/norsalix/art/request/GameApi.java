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

    /** Every current event (card, puzzle, badge and the dialog events) for the Event tab. */
    @GET("events")
    Call<com.norsalix.art.model.EventAllItemList> getEvents();

    /** One event's details (its art, numbers and pictures); "type" says which kind of event it is. */
    @GET("events/{key}/detail")
    Call<com.google.gson.JsonObject> getEventDetail(@retrofit2.http.Path("key") String key);

    /** The pictures of one event, in the order its screen shows them. */
    @GET("events/{key}/tasks")
    Call<List<PaintingTaskBrief>> getEventTasks(@retrofit2.http.Path("key") String key);

    /** The library's themes. */
    @GET("themes")
    Call<List<com.norsalix.art.model.Theme>> getThemes();

    /** One theme's header and rewards. */
    @GET("themes/{id}")
    Call<com.norsalix.art.model.Theme> getTheme(@retrofit2.http.Path("id") String id);

    /** One theme's pictures. */
    @GET("themes/{id}/tasks")
    Call<List<PaintingTaskBrief>> getThemeTasks(@retrofit2.http.Path("id") String id);

    /** The library's modules. */
    @GET("modules")
    Call<List<com.norsalix.art.model.Module>> getModules();

    /** One module's pictures. */
    @GET("modules/{id}/tasks")
    Call<List<PaintingTaskBrief>> getModuleTasks(@retrofit2.http.Path("id") String id);

    /** One badge and its pictures. */
    @GET("badges/{key}")
    Call<ResultData<com.norsalix.art.model.BadgeData>> getBadge(@retrofit2.http.Path("key") String key);

    /** Every badge. */
    @GET("badges")
    Call<ResultData<com.norsalix.art.model.BadgeList>> getBadgeList();

    /** The ranking of pictures; the argument picks a ranking ("" for the main one). */
    @GET("ranking")
    Call<ResultData<com.norsalix.art.model.RankingList>> getRankingList(@retrofit2.http.Query("type") String type);

    /** The pictures of a topic (a store gallery or banner). */
    @GET("topics/{id}")
    Call<List<PaintingTaskBrief>> getTopicTasks(@retrofit2.http.Path("id") String id);

    /** The search screen's hot words. */
    @GET("search/hotwords")
    Call<List<com.norsalix.art.model.HotWord>> getHotWords();

    /** The pictures that match a search word. */
    @GET("search")
    Call<List<PaintingTaskBrief>> searchTasks(@retrofit2.http.Query("word") String word);

    /** The Halloween daily grid: badge rows and the pictures that count for each badge. */
    @GET("daily/halloween")
    Call<List<PaintingTaskBrief>> getHalloweenDailyTasks();
}
