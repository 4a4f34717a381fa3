/*
 * Wraps Android's CountDownTimer and passes each tick's remaining milliseconds, and then the
 * finish, on to the handlers given at construction. Counting starts only when start() is called.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

/** Counts down to an event's end, reporting the time left every second. */
public class EventCountDownTimer extends CountDownTimer {
    private final ClickHandler<Long, kotlin.Unit> onTick;
    private final NoArgFunction<kotlin.Unit> onFinish;

    public EventCountDownTimer(long millisLeft, ClickHandler<Long, kotlin.Unit> onTick, NoArgFunction<kotlin.Unit> onFinish) {
        super(millisLeft, 1000L);
        this.onTick = onTick;
        this.onFinish = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The handler receives the milliseconds still left, not the time that has passed.
        onTick.invoke(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        onFinish.invoke();
    }
}
