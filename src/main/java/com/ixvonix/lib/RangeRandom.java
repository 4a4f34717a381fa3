package com.ixvonix.lib;

import kotlin.random.Random;
import kotlin.random.RandomKt;

/** kotlin.random's nextInt(range) under the name the app's code uses. */
public final class RangeRandom {
    private RangeRandom() {
    }

    public static int nextIn(Random random, IntSpan span) {
        return RandomKt.nextInt(random, span.range);
    }
}
