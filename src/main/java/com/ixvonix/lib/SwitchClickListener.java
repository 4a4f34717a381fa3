package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;

/** Click listener of a fragment; the code picks what a click does. */
public final class SwitchClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int code;

    public SwitchClickListener(Fragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 4:
                // The Halloween daily: the close button hides the rule panel.
                setRuleVisibility((DailyBadgeFragment) fragment, View.GONE);
                break;
            default:
                break;
        }
    }

    /** Shows or hides the Halloween daily's rule panel with its close button. */
    static void setRuleVisibility(DailyBadgeFragment fragment, int visibility) {
        fragment.binding.ruleView.setVisibility(visibility);
        fragment.binding.cancelRuleIv.setVisibility(visibility);
    }
}
