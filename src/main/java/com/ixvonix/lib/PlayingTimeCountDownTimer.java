package com.ixvonix.lib;

import android.os.CountDownTimer;

/** Counts down the playing-time reward's offer; the finish callback runs when it ends. */
public class PlayingTimeCountDownTimer extends CountDownTimer {
    private final Runnable onFinish;

    public PlayingTimeCountDownTimer(long millis, Runnable onFinish) {
        super(millis, 1000L);
        this.onFinish = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        onFinish.run();
    }
}
