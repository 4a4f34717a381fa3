/*
 * Adapts a subclass-supplied java.util.Random to BaseRandom by forwarding each call to
 * getRandom().
 */
package com.ixvonix.lib;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public abstract class RandomBitSource extends BaseRandom {
    @NotNull
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // The mask is all ones for positive bitCount and zero for 0, because Java treats a shift
        // of 32 as 0; bitCount 8 yields the top 8 bits, 0 to 255.
        return -bitCount >> 31 & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }

    public final int nextInt(int until) {
        return getRandom().nextInt(until);
    }
}
