package com.ixvonix.lib;

import java.util.concurrent.CountDownLatch;

/** One url of a cache check has answered: a miss clears the shared all-loaded flag. */
public final class PreloadCallback {
    private final BooleanHolder allLoaded;
    private final CountDownLatch latch;

    public PreloadCallback(BooleanHolder allLoaded, CountDownLatch latch) {
        this.allLoaded = allLoaded;
        this.latch = latch;
    }

    public void invoke(Boolean loaded) {
        if (!loaded) {
            allLoaded.value = false;
        }
        latch.countDown();
    }
}
