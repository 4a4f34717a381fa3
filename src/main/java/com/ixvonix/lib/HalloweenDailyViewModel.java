/*
 * Loads the Halloween daily tasks from the server, marks each one with what this device has stored
 * about it, and publishes them as a paged list in loading, success or error states. The live data
 * is created lazily, and its first read starts the first load. refresh loads into the same live
 * data again and refreshes every badge model. Badge models are created, one per reference badge
 * key, while responses are processed. They are kept across reloads, and isBadgeUnlocked reads
 * them.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.norsalix.art.model.Badge;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Halloween daily grid: its badge rows and pictures from the server (as a paged list), with
 * what this device knows of them, and each badge (BadgeViewModel) to tell when it is earned.
 */
public final class HalloweenDailyViewModel extends AndroidViewModel {
    /**
     * Creating the value runs load at once, so the first reader sees the loading state; since load
     * calls setValue, that first read must happen on the main thread.
     */
    public final LazyValue<MutableLiveData<ResultWrapper<PagedList<PaintingTaskBrief>>>> pagedTasks = Lazies.lazy(() -> {
        MutableLiveData<ResultWrapper<PagedList<PaintingTaskBrief>>> data = new MutableLiveData<>();
        load(data);
        return data;
    });
    /** The badges of the grid's badge rows, by key. */
    public final Map<String, BadgeViewModel> badges = new HashMap<>();

    public HalloweenDailyViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the grid and its badges again. */
    public void refresh() {
        // Reading pagedTasks here creates the live data if needed; the badges refreshed are those
        // in the map now, before the new response adds any keys.
        load(pagedTasks.getValue());
        for (BadgeViewModel badge : badges.values()) {
            badge.refreshBadge(true);
        }
    }

    private void load(MutableLiveData<ResultWrapper<PagedList<PaintingTaskBrief>>> data) {
        // setValue needs the main thread, where Retrofit's enqueue delivers callbacks on Android,
        // so both callbacks set the value directly.
        data.setValue(ResultWrapper.Companion.loading(null));
        RequestManager.api().getHalloweenDailyTasks().enqueue(new Callback<List<PaintingTaskBrief>>() {
            @Override
            public void onResponse(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Response<List<PaintingTaskBrief>> response) {
                List<PaintingTaskBrief> body = response.body();
                // A response without a body, such as an error status, becomes an error result
                // carrying the status code, for example "HTTP 404".
                if (body == null) {
                    data.setValue(ResultWrapper.Companion.error("HTTP " + response.code()));
                    return;
                }
                // The settings are read again on each response, so pumpkin unlocks made since the
                // last load are picked up.
                HashSet<String> unlocked = Prefs.getStringSet(getApplication(), PumpkinRewardViewModel.PREF_UNLOCKED_TASKS);
                HashSet<String> lit = Prefs.getStringSet(getApplication(), PumpkinRewardViewModel.PREF_LIT_BADGES);
                for (PaintingTaskBrief brief : body) {
                    // Each brief first gets its locally stored state, then its unlock flag and,
                    // for badge rows, its light flag from the settings.
                    TaskStateStore.apply(brief);
                    brief.setUnlockDailyBadge(unlocked.contains(brief.getId()));
                    if (brief.isDailyBadgeTask()) {
                        brief.setLightBadge(lit.contains(brief.getReferenceBadgeKey()));
                        // Only the first brief with a given key creates a model; existing models
                        // are kept, so badge data loaded earlier survives a reload.
                        if (!badges.containsKey(brief.getReferenceBadgeKey())) {
                            badges.put(brief.getReferenceBadgeKey(), new BadgeViewModel(brief.getReferenceBadgeKey()));
                        }
                    }
                }
                // The briefs go into the shared repository before the list is published.
                PaintingTaskRepository.putAll(body);
                data.setValue(ResultWrapper.Companion.success(PagedLists.of(body)));
            }

            @Override
            public void onFailure(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Throwable t) {
                // A network failure publishes the throwable's message, which may be null.
                data.setValue(ResultWrapper.Companion.error(t.getMessage()));
            }
        });
    }

    /** A badge is earned once every picture of it (as the server lists them) is finished. */
    public boolean isBadgeUnlocked(String badgeKey) {
        BadgeViewModel model = badges.get(badgeKey);
        Badge badge = model == null ? null : model.badge;
        // No model, no loaded badge, or an empty picture list all count as not earned, so a badge
        // without pictures is never earned.
        if (badge == null || badge.getResList() == null || badge.getResList().isEmpty()) {
            return false;
        }
        for (PaintingTaskBrief brief : badge.getResList()) {
            // The status comes from the local store by id, not from the brief in the badge's list.
            if (TaskStateStore.getExecuteStatus(brief.getId()) != ExecuteStatus.Done) {
                return false;
            }
        }
        return true;
    }
}
