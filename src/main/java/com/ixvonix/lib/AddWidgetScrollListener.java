package com.ixvonix.lib;

import androidx.core.widget.NestedScrollView;

import com.norsalix.art.activity.AddWidgetActivity;

/**
 * The add-widget guide's scroll: once the page is scrolled to within 150 dp of its end, the reward
 * options count as seen ("AddWidget_Reward_Show", once per screen). The same step as
 * MultiDispatcher's scroll case, which stays out of the build with its many SDK cases.
 */
public final class AddWidgetScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final AddWidgetActivity activity;

    public AddWidgetScrollListener(AddWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int left = view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight() - scrollY;
        if (!activity.rewardEventLogged && left <= Math.round(DisplayUtils.dpToPx(150.0F))) {
            Analytics.logEvent(null, "AddWidget_Reward_Show");
            activity.rewardEventLogged = true;
        }
    }
}
