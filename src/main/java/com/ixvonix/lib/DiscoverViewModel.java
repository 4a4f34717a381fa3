package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Discover page's data: the exhibition pictures and the lucky-flop cards from the server, and
 * the flips left today (remote "Discover_Flop_Times" a day, plus one per watched ad).
 */
public final class DiscoverViewModel extends ViewModel {
    public final MutableLiveData<Long> flopCount = new MutableLiveData<>();
    public final MutableLiveData<List<ItemExhibitionInfo>> exhibitions = new MutableLiveData<>();
    public final MutableLiveData<List<PaintingTaskBrief>> flopTasks = new MutableLiveData<>();
    public boolean exhibitionLoading;

    public void setExhibitionLoading(boolean loading) {
        this.exhibitionLoading = loading;
    }

    /** Asks the server for the exhibition; a load already running is not repeated unless forced. */
    public void loadExhibitions(boolean force) {
        if (exhibitionLoading && !force) {
            return;
        }
        exhibitionLoading = true;
        RequestManager.api().getExhibitions().enqueue(new Callback<List<ItemExhibitionInfo>>() {
            @Override
            public void onResponse(@NonNull Call<List<ItemExhibitionInfo>> call, @NonNull Response<List<ItemExhibitionInfo>> response) {
                List<ItemExhibitionInfo> items = response.body() != null ? response.body() : new ArrayList<>();
                for (ItemExhibitionInfo item : items) {
                    TaskStateStore.apply(item.getTaskInfo());
                    DataRepository.cache.put(item.getTaskInfo().getId(), item.getTaskInfo());
                }
                exhibitions.setValue(items);
            }

            @Override
            public void onFailure(@NonNull Call<List<ItemExhibitionInfo>> call, @NonNull Throwable t) {
                exhibitionLoading = false;
                LogUtils.d("DiscoverViewModel", "exhibitions failed: " + t);
            }
        });
    }

    /** Asks the server for the lucky-flop cards and marks the ones already turned. */
    public void loadFlopTasks() {
        RequestManager.api().getFlopTasks().enqueue(new Callback<List<PaintingTaskBrief>>() {
            @Override
            public void onResponse(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Response<List<PaintingTaskBrief>> response) {
                List<PaintingTaskBrief> cards = response.body() != null ? response.body() : new ArrayList<>();
                HashSet<String> flipped = Prefs.getStringSet("prefFlippedTaskIds");
                for (PaintingTaskBrief card : cards) {
                    TaskStateStore.apply(card);
                    card.setFlipped(flipped.contains(card.getId()));
                    DataRepository.cache.put(card.getId(), card);
                }
                flopTasks.setValue(cards);
            }

            @Override
            public void onFailure(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Throwable t) {
                LogUtils.d("DiscoverViewModel", "flop cards failed: " + t);
                flopTasks.setValue(new ArrayList<>());
            }
        });
    }

    /** Flips a day: the remote value, 3 when it is missing or not above 0. */
    public static long dailyFlips() {
        long times = FirebaseRemoteConfigManager.Companion.get().getLong("Discover_Flop_Times", 3L);
        return times > 0 ? times : 3L;
    }

    /** Flips left today; a new day starts again from {@link #dailyFlips()}. */
    public static int remainingFlips() {
        String today = DateFormatter.formatDate(0L, 3);
        if (!today.equals(Prefs.getString("prefFlopDate"))) {
            Prefs.putString("prefFlopDate", today);
            Prefs.putInt("prefFlopCount", (int) dailyFlips());
        }
        return Prefs.getInt("prefFlopCount", (int) dailyFlips());
    }

    /** Adds change (negative: uses flips) to today's flips, never below 0, and publishes the count. */
    public void updateFlopCount(int change) {
        int count = Math.max(0, remainingFlips() + change);
        Prefs.putInt("prefFlopCount", count);
        flopCount.setValue((long) count);
    }

    /** Records that a card was turned. */
    public static void markFlipped(String taskId) {
        HashSet<String> flipped = Prefs.getStringSet("prefFlippedTaskIds");
        flipped.add(taskId);
        Prefs.putStringSet("prefFlippedTaskIds", flipped);
    }
}
