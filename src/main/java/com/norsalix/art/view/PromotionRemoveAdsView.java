/*
 * Builds its two price labels in code and hands out LiveData observers that show or hide the whole
 * card from a Boolean telling whether ads are removed. The original price stays hidden until
 * setOriginalPrice is called and then stays visible.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.RemoveAdsViewModel;

/** The remove-ads card of the promotion pages: its price, a struck-through original price. */
public class PromotionRemoveAdsView extends LinearLayout {
    public final TextView priceView;
    public final TextView originalPriceView;

    public PromotionRemoveAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        priceView = new TextView(context);
        originalPriceView = new TextView(context);
        // Adds the strike-through flag while keeping the paint flags the label already has.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.setVisibility(View.GONE);
        addView(priceView);
        addView(originalPriceView);
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }

    public void setOriginalPrice(String price) {
        originalPriceView.setText(price);
        originalPriceView.setVisibility(View.VISIBLE);
    }

    /** Hides the card once ads are removed. */
    public Observer<Boolean> createObserver(RemoveAdsViewModel viewModel) {
        // A null value counts as not removed, so the card is shown.
        return removed -> setVisibility(Boolean.TRUE.equals(removed) ? View.GONE : View.VISIBLE);
    }

    public Observer<Boolean> createStateObserver(RemoveAdsViewModel viewModel) {
        // Behaves the same as createObserver but returns a new Observer instance, so registering
        // both on one LiveData adds two observers.
        return createObserver(viewModel);
    }
}
