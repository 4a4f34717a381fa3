package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The overlay that announces a reward on the screens that grant one. */
public class RewardNotifyView extends FrameLayout {
    public RewardNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
