package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

/** The spinner over a list cell while its picture loads. */
public class ItemLoadingView extends LoadingView {
    public ItemLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
