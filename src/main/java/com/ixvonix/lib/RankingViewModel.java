/*
 * Holds ranking list state in LiveData and starts loading on construction. If no load is in
 * progress, it publishes a loading wrapper, then enqueues the ranking request with an empty string
 * argument; RankingRequestCallback receives the response together with a RankingObserver bound to
 * this model.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.RankingList;
import com.norsalix.art.request.RequestManager;

import org.jetbrains.annotations.NotNull;

public final class RankingViewModel {

    @NotNull
    public final MutableLiveData<ResultWrapper<RankingList>> rankingLiveData;
    public static final int initialState = 0;

    public RankingViewModel() {
        new RankingList(null, 1, null);
        this.rankingLiveData = new MutableLiveData<>();
        ResultWrapper<RankingList> current = this.rankingLiveData.getValue();
        if (current == null || !current.isLoading()) {
            RankingObserver observer = new RankingObserver(this);
            this.rankingLiveData.setValue(ResultWrapper.Companion.loading(null));
            RequestManager.Companion.getApiService().getRankingList("").enqueue(new RankingRequestCallback(this, observer));
        }
    }
}
