package com.ixvonix.lib;

import android.os.CountDownTimer;

/** A countdown of the playing-time task; the finish screen cancels it when it closes. */
public abstract class PlayingTimeCountDownTimer extends CountDownTimer {
    public PlayingTimeCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
