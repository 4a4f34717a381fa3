/*
 * Delayed task that shows a loading view only if the shared flag is still set, so callbacks that
 * clear the flag first keep the view hidden.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

import com.ixvonix.lib.BooleanHolder;
import com.norsalix.art.view.LoadingView;

public final class ShowLoadingRunnable implements Runnable {
    public final BooleanHolder loadingState;
    public final View view;

    public ShowLoadingRunnable(BooleanHolder loadingState, LoadingView view) {
        this.loadingState = loadingState;
        this.view = view;
    }

    @Override
    public final void run() {
        // The flag is read when the task runs, not when it was posted.
        if (this.loadingState.value) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
