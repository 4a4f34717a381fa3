package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/** The heart that plays where a picture is put into the collection. */
public class ItemClickCollectView extends LottieAnimationView {
    public ItemClickCollectView(Context context) {
        super(context);
    }

    public ItemClickCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
