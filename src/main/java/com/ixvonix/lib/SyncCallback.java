package com.ixvonix.lib;

import android.text.format.DateFormat;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.MyWorksFragment;

/** My Works' sync: a finished sync shows its time in the synced panel; a failure is logged. */
public final class SyncCallback implements SyncManager.SyncListener {
    public final FragmentActivity activity;
    public final MyWorksFragment fragment;

    public SyncCallback(FragmentActivity activity, MyWorksFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onSyncFinished(long time) {
        fragment.showSyncedState(DateFormat.getDateFormat(activity).format(time));
    }

    @Override
    public void onSyncFailed(Throwable throwable) {
        Logs.debug(MyWorksFragment.TAG, "sync failed: " + throwable.getMessage());
    }
}
