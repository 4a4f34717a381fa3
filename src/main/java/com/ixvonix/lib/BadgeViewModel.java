/*
 * Holds one badge, picked by key, and publishes its loading, success or error state through
 * LiveData for the UI. The constructor starts a forced refresh at once. refreshBadge skips the
 * work while a load is already shown as in progress; otherwise it marks the state as loading and
 * enqueues the badge request. A usable response goes to a background task, and that task's outcome
 * comes back on the main thread to a shared observer, which writes the final state; every failure
 * path writes an ERROR wrapper instead. refreshBadgeList fills a separate LiveData, and
 * containsTask searches the published badge's task briefs.
 */
package com.ixvonix.lib;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.Badge;
import com.norsalix.art.model.BadgeData;
import com.norsalix.art.model.BadgeList;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BadgeViewModel {

    /**
     * Sent as the argument of getBadge on every refresh; it cannot change after construction.
     */
    @NotNull
    public final String badgeKey;

    /**
     * refreshBadge only reads this; while it stays null, a non-forced refresh still fetches, and
     * once set a non-forced call does nothing.
     */
    @Nullable
    public Badge badge;

    /**
     * Stays null until the first refresh sets it. It then moves from a loading wrapper to SUCCESS
     * with the badge, or to ERROR with a message that may be null.
     */
    @NotNull
    public final MutableLiveData<ResultWrapper<Badge>> badgeLiveData;

    public BadgeViewModel(@NotNull String key) {
        ArgChecks.notNull(key, "key");
        this.badgeKey = key;
        this.badgeLiveData = new MutableLiveData<>();
        // Passing true makes the request go out even though badge is still null. Because this
        // calls setValue, the constructor has to run on the main thread.
        refreshBadge(true);
    }

    /**
     * Callable repeatedly: a new request starts after SUCCESS or ERROR, but not while a loading
     * wrapper is current, so overlapping taps share one request.
     */
    @UiThread
    public final void refreshBadge(boolean force) {
        ResultWrapper<Badge> current = this.badgeLiveData.getValue();
        // The expression is 1 only for a non-null loading wrapper. For example, after an ERROR
        // wrapper it yields 0 and the call proceeds; during loading it yields 1 and the method
        // returns without doing anything.
        if ((current == null || !current.isLoading() ? 0 : 1) == 0) {
            // Built on each call that gets past the guard, but it is used only if the response
            // carries a badge. It maps a delivered object to SUCCESS and any error to ERROR.
            ResultObserver observer = new ResultObserver() {
                @Override
                public void onSubscribe(@NotNull DisposableHandle d) {
                    ArgChecks.notNull(d, "d");
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    AppLog.error("yk", "refreshBadge onError", e);
                    badgeLiveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, null, e.getMessage()));
                }

                @Override
                public void onSuccess(Object o) {
                    Badge badge = (Badge) o;
                    ArgChecks.notNull(badge, "badge");
                    badgeLiveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, badge, null));
                }
            };
            if (force || this.badge == null) {
                // Setting loading before enqueueing means a second call made before this request
                // ends sees isLoading and returns early.
                this.badgeLiveData.setValue(ResultWrapper.Companion.loading(null));
                RequestManager.Companion.getApiService().getBadge(this.badgeKey).enqueue(new Callback<ResultData<BadgeData>>() {
                    @Override
                    public void onFailure(@NotNull Call<ResultData<BadgeData>> call, @NotNull Throwable t) {
                        ArgChecks.notNull(call, "call");
                        ArgChecks.notNull(t, "t");
                        AppLog.error("yk", "refreshBadge.onFailure", t);
                        badgeLiveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, null, t.getMessage()));
                    }

                    @Override
                    public void onResponse(@NotNull Call<ResultData<BadgeData>> call, @NotNull Response<ResultData<BadgeData>> response) {
                        ArgChecks.notNull(call, "call");
                        ArgChecks.notNull(response, "response");
                        // Retrofit returns a null body for a non-2xx status or an empty body, so
                        // both cases end as ERROR.
                        ResultData result = response.body();
                        if (result == null) {
                            AppLog.debug("yk", "Null request response");
                            badgeLiveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, null, "Null request response"));
                            return;
                        }
                        StringBuilder message = StringBuilderUtil.start("requestResult.data=");
                        message.append(result.data);
                        AppLog.debug("yk", message.toString());
                        BadgeData badgeData = (BadgeData) result.data;
                        // A null data object and a data object without a badge both end as ERROR
                        // with "Null badge data".
                        Badge loaded = badgeData != null ? badgeData.getBadge() : null;
                        if (loaded != null) {
                            ResultObserver observer2 = observer;
                            // Load in the background, deliver the result on the main thread
                            PairDispatcher task = new PairDispatcher(0, loaded, BadgeViewModel.this);
                            SingleTask single = new CallableSingle<>(task).subscribeOn(BackgroundSchedulers.io);
                            TaskScheduler scheduler = MainThreadScheduler.get();
                            new ObserveOnSingle<>(single, scheduler).subscribe(observer2);
                        } else {
                            badgeLiveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, null, "Null badge data"));
                        }
                    }
                });
            }
        }
    }

    public static final int DEFAULT = 0;

    @NotNull
    public final MutableLiveData<ResultWrapper<BadgeList>> badgeListData = new MutableLiveData<>();

    /** Loads every badge of the server into badgeListData (through BadgeListCallback). */
    @UiThread
    public final void refreshBadgeList() {
        this.badgeListData.setValue(ResultWrapper.Companion.loading(null));
        // The task calls the blocking execute, which is why it is subscribed on the io scheduler.
        // A null body or null data throws IllegalStateException instead of emitting a value.
        SingleTask request = SingleTask.create(emitter -> {
            Response<ResultData<BadgeList>> response = RequestManager.Companion.getApiService().getBadgeList().execute();
            ResultData<BadgeList> result = response.body();
            if (result == null || result.data == null) {
                throw new IllegalStateException("Null request response");
            }
            emitter.emit(result.data);
        });
        // Subscribing starts the work; BadgeListCallback gets the list or the exception on the
        // main-thread scheduler.
        new ObserveOnSingle<>(request.subscribeOn(BackgroundSchedulers.io), MainThreadScheduler.get()).subscribe(new BadgeListCallback(this));
    }

    /**
     * Checks the badge published in badgeLiveData, not the badge field. An empty id, no value, a
     * wrapper with null data (loading or ERROR) or a null resList each give false; the first brief
     * whose id matches gives true.
     */
    public final boolean containsTask(@NotNull String id) {
        ArgChecks.notNull(id, "id");
        if (!(id.length() == 0)) {
            ResultWrapper current = this.badgeLiveData.getValue();
            if (current != null) {
                Badge loaded = (Badge) current.data;
                if (loaded != null) {
                    Iterable resList = loaded.getResList();
                    if (resList != null) {
                        for (PaintingTaskBrief brief : (Iterable<PaintingTaskBrief>) resList) {
                            if (ArgChecks.areEqual(brief.getId(), id)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
