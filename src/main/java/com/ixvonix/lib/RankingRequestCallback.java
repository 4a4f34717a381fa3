/*
 * Adapts a Retrofit callback to a ResultObserver: a body that holds data goes to onSuccess, and
 * anything else, network failures included, goes to onError.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.RankingList;
import com.norsalix.art.request.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The ranking request's answer, handed to its observer. */
public final class RankingRequestCallback implements Callback<ResultData<RankingList>> {
    public final RankingViewModel owner;
    public final ResultObserver observer;

    public RankingRequestCallback(RankingViewModel owner, ResultObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void onResponse(Call<ResultData<RankingList>> call, Response<ResultData<RankingList>> response) {
        ResultData<RankingList> result = response.body();
        // Retrofit gives a null body() for an unsuccessful HTTP status, so such replies end up
        // here too, as does a body whose data is null.
        if (result == null || result.data == null) {
            observer.onError(new IllegalStateException("Null request response"));
        } else {
            observer.onSuccess(result.data);
        }
    }

    @Override
    public void onFailure(Call<ResultData<RankingList>> call, Throwable t) {
        observer.onError(t);
    }
}
