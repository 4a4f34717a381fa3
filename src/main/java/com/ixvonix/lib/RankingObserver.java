/*
 * Turns one request's outcome into a ResultWrapper on the view model's ranking LiveData: success
 * carries the list, and an error is logged and carries the throwable's message.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.RankingList;

/** Puts the ranking (or the error's message) into its view model. */
public final class RankingObserver implements ResultObserver {
    public final RankingViewModel owner;

    public RankingObserver(RankingViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(DisposableHandle d) {
    }

    @Override
    public void onError(Throwable e) {
        AppLog.error("ranking", "getRankingList onError", e);
        owner.rankingLiveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, null, e.getMessage()));
    }

    @Override
    public void onSuccess(Object o) {
        // The cast expects a RankingList; any other type throws here.
        owner.rankingLiveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, (RankingList) o, null));
    }
}
