package com.ixvonix.lib;

import kotlin.ranges.IntRange;

/** kotlin.ranges.IntRange under the name the app's code uses (the real range is {@link #range}). */
public final class IntSpan {
    public final IntRange range;

    public IntSpan(int first, int last) {
        this.range = new IntRange(first, last);
    }
}
