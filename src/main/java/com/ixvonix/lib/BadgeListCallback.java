/*
 * Publishes the result of a single-result badge list load into the owning view model's
 * badgeListData: an ERROR wrapper carrying the exception message, or a SUCCESS wrapper carrying
 * the list.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.BadgeList;

import org.jetbrains.annotations.NotNull;

public final class BadgeListCallback implements SingleResultObserver {
    public final BadgeViewModel owner;

    public BadgeListCallback(BadgeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Logger.logThrowable("ak", "refreshBadgeList onError", e);
        owner.badgeListData.setValue(new ResultWrapper<>(ResultStatus.ERROR, null, e.getMessage()));
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to BadgeList before the null check, so a value of another type throws
        // ClassCastException first.
        BadgeList list = (BadgeList) result;
        Checks.checkNotNullParameter(list, "list");
        owner.badgeListData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, list, null));
    }

    @Override
    public void onSubscribe(@NotNull SubscriptionHandle d) {
        Checks.checkNotNullParameter(d, "d");
    }
}
