package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;

/** Click listener of a fragment and its activity; the code picks what a click does. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int code;
    public final Fragment fragment;
    public final FragmentActivity activity;

    public IndexedClickListener(int code, Fragment fragment, FragmentActivity activity) {
        this.code = code;
        this.fragment = fragment;
        this.activity = activity;
    }

    public IndexedClickListener(Fragment fragment, int code) {
        this(code, fragment, null);
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 5:
                // My Works: the log-in button signs in for cloud sync.
                SyncManager.signIn(activity, new SignInCallback(activity, (MyWorksFragment) fragment), true);
                break;
            case 8:
                // The Halloween daily: the rule button opens the rule panel.
                SwitchClickListener.setRuleVisibility((DailyBadgeFragment) fragment, View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
