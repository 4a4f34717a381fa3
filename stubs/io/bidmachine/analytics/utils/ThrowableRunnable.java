// Stand-in for the BidMachine SDK runnable that may throw (not served by a registry).
package io.bidmachine.analytics.utils;

public interface ThrowableRunnable {
    void run() throws Throwable;
}
