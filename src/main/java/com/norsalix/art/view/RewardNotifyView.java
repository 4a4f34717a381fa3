package com.norsalix.art.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The overlay that announces a reward on the screens that grant one. */
public class RewardNotifyView extends FrameLayout {
    private TextView countView;

    public RewardNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows "+count". */
    public void setNotifyCount(int count) {
        if (countView == null) {
            countView = new TextView(getContext());
            countView.setTextSize(24f);
            addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        countView.setText("+" + count);
    }

    /** Floats the notice up and fades it out; the listener hears when it ends. */
    public void playNotifyAnimation(Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, "translationY", 0f, -getHeight() / 2f),
                ObjectAnimator.ofFloat(this, "alpha", 1f, 0f));
        set.setDuration(1200L);
        set.setStartDelay(600L);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
