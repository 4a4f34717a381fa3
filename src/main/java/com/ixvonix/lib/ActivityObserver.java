package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.ModuleDetailActivity;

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
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (activity instanceof ModuleDetailActivity) {
            // Module page: 0 the subscription state (subscribers pay half), 1 the diamond count.
            ModuleDetailActivity page = (ModuleDetailActivity) activity;
            if (code == 0) {
                BillingStateObserver.applySubscribed(page, Boolean.TRUE.equals(value));
            } else {
                page.diamondCountView.setText(String.valueOf(value));
            }
            return;
        }
        switch (code) {
            case 2: {
                // Halloween promotion: the store banner shows the banner pictures.
                HalloweenPromotionActivity page = (HalloweenPromotionActivity) activity;
                if (page.storeBannerView != null && value instanceof List) {
                    page.storeBannerView.setTasks((List<?>) value);
                }
                break;
            }
            case 0:
                // Theme page without a theme: the library's pictures arrived.
                ThemeIdObserver.showTasks((ThemeDetailActivity) activity, (PagedList<PaintingTaskBrief>) value);
                break;
            case 1: {
                // Theme page: after a purchase, subscribers pay half the diamonds.
                ThemeDetailActivity page = (ThemeDetailActivity) activity;
                page.halfPriceEnabled = page.billingViewModel.isSubscribed();
                break;
            }
            default:
                break;
        }
    }
}
