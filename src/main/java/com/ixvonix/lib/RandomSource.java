package com.ixvonix.lib;

import kotlin.random.Random;

/** kotlin.random.Random under the name the app's code uses. */
public final class RandomSource {
    public static final Random DEFAULT = Random.Default;

    private RandomSource() {
    }
}
