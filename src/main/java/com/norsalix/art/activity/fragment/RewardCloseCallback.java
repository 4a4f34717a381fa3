/*
 * Finishes a rewarded ad that is being shown. On close it clears the loading flag, hides the
 * loading view and then runs the reward callback. onError does nothing, so the callback runs only
 * from onAdClosed.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.Action;
import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.BooleanHolder;
import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class RewardCloseCallback extends AdCallbacks.AdListener {
    public final BooleanHolder loadingState;
    public final View view;
    public final Action<Unit> callback;

    public RewardCloseCallback(BooleanHolder loadingState, View view, Action<Unit> callback) {
        this.loadingState = loadingState;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onAdClosed() {
        // Cleared before the callback runs, so a pending ShowLoadingRunnable cannot show the
        // spinner after the reward.
        this.loadingState.value = false;
        final View view = this.view;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        callback.invoke();
    }

    @Override
    public final void onError(int code, @Nullable String message) {
    }
}
