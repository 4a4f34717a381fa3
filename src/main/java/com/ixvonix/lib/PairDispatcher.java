package com.ixvonix.lib;

import com.norsalix.art.model.Badge;

import java.util.concurrent.Callable;

/** Background steps of two values; the code picks the step. */
public final class PairDispatcher implements Callable<Object> {
    private final int code;
    private final Object first;
    private final Object second;

    public PairDispatcher(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        switch (code) {
            case 0: {
                // a loaded badge becomes its view model's current badge
                ((BadgeViewModel) second).badge = (Badge) first;
                return first;
            }
            default:
                throw new IllegalStateException("No step " + code);
        }
    }
}
