/*
 * Handles the result of a sync sign-in started from My Works. On success it passes the fragment to
 * MyWorksFragment.onAccountReady. On failure it shows a long log-in-failed toast on the activity
 * and then stores the sync state "FAILED".
 */
package com.ixvonix.lib;

import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.fragment.MyWorksFragment;

/** My Works' sign-in for sync: a signed-in account goes on to sync; a failure is shown. */
public final class SignInCallback implements SyncManager.SignInListener {
    public final FragmentActivity activity;
    public final MyWorksFragment fragment;

    public SignInCallback(FragmentActivity activity, MyWorksFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onSignedIn() {
        MyWorksFragment.onAccountReady(fragment);
    }

    @Override
    public void onSignInFailed() {
        Toaster.Companion.makeText(activity, R.string.log_in_failed, Toast.LENGTH_LONG).show();
        SyncManager.setSyncState(activity, "FAILED");
    }
}
