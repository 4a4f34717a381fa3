/*
 * Listens for the rewarded ad load that DiscoverFragment.showRewardAd starts. When the load
 * succeeds, it shows the ad and passes the loading flag, view and callback on to
 * RewardCloseCallback. When it fails, it clears the flag, hides the loading view and shows a
 * failure toast without running the callback.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Action;
import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.RewardedAdLoader;
import com.ixvonix.lib.Toaster;
import kotlin.Unit;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.Nullable;

public final class RewardAdCallback extends AdCallbacks.AdListener {
    public final RewardedAdLoader loader;
    public final FragmentActivity activity;
    public final BooleanHolder loadingState;
    public final View view;
    public final Action<Unit> callback;

    public RewardAdCallback(RewardedAdLoader loader, FragmentActivity activity, BooleanHolder loadingState, LoadingView view, Action callback) {
        super();
        this.loader = loader;
        this.activity = activity;
        this.loadingState = loadingState;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onRewardFail(@Nullable String adSource) {
        // Clearing the flag first stops a ShowLoadingRunnable that has not yet run from showing
        // the spinner.
        loadingState.value = false;
        View view = this.view;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        FragmentActivity fragmentActivity = activity;
        Toaster.Companion.makeText(fragmentActivity, R.string.toast_message_reward_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRewardSuccess(@Nullable Object obj) {
        // The reward callback is not run here; it runs only after the shown ad is closed.
        loader.show(activity, new RewardCloseCallback(loadingState, view, callback));
    }
}
