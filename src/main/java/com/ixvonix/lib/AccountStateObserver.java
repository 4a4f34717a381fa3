package com.ixvonix.lib;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.MyWorksFragment;

/** Observer of the signed-in state; the code picks what a change does. */
public final class AccountStateObserver implements Observer<Object> {
    public final int code;
    public final FragmentActivity activity;
    public final Fragment fragment;

    public AccountStateObserver(int code, FragmentActivity activity, Fragment fragment) {
        this.code = code;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (code) {
            case 3:
                // My Works: a signed-in account syncs; otherwise the log-in panel shows.
                if (Boolean.TRUE.equals(value)) {
                    MyWorksFragment.onAccountReady((MyWorksFragment) fragment);
                } else {
                    ((MyWorksFragment) fragment).showSyncingState();
                }
                break;
            default:
                break;
        }
    }
}
