package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.AchievementActivity;

/** Click listener of a fragment and its activity; the code picks what a click does. */
public final class ActivityFragmentClickListener implements View.OnClickListener {
    public final int code;
    public final Fragment fragment;
    public final FragmentActivity activity;

    public ActivityFragmentClickListener(int code, Fragment fragment, FragmentActivity activity) {
        this.code = code;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 10:
                // My Works: the badge list opens the achievement screen with every badge.
                fragment.startActivity(new Intent(activity, AchievementActivity.class));
                break;
            default:
                break;
        }
    }
}
