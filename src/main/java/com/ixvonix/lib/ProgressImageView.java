package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image that shows a progress (0-100) as its drawable's level. */
public class ProgressImageView extends AppCompatImageView {
    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        setImageLevel(progress);
    }
}
