package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.fragment.MyWorksFragment;

/** My Works click listener; the code picks what a click does on the fragment. */
public final class MyWorksClickListener implements View.OnClickListener {
    public final MyWorksFragment fragment;
    public final int code;

    public MyWorksClickListener(MyWorksFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // The "more" arrow of the badge list opens the achievement screen with every badge.
                fragment.startActivity(new Intent(fragment.requireContext(), AchievementActivity.class));
                break;
            case 1:
                // The done tab shows its page.
                fragment.pager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
