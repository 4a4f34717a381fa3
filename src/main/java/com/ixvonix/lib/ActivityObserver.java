package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.HalloweenPromotionActivity;

import java.util.List;

/** LiveData observer of an activity; the code picks what a new value does. */
public final class ActivityObserver implements Observer<Object> {
    public final Object activity;
    public final int code;

    public ActivityObserver(Object activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onChanged(Object value) {
        switch (code) {
            case 2: {
                // Halloween promotion: the store banner shows the banner pictures.
                HalloweenPromotionActivity page = (HalloweenPromotionActivity) activity;
                if (page.storeBannerView != null && value instanceof List) {
                    page.storeBannerView.setTasks((List<?>) value);
                }
                break;
            }
            default:
                break;
        }
    }
}
