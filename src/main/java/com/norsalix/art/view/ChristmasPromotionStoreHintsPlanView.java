package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

/** A hint product card of the Christmas store (the same card as the Halloween store's). */
public class ChristmasPromotionStoreHintsPlanView extends HalloweenPromotionStoreHintsPlanView {
    public ChristmasPromotionStoreHintsPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
