/*
 * Runs a chain's action on the chain's own executor, then reports the outcome to a subscriber on a
 * second executor.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executor;

/** An ActionChain whose outcome is reported on observerExecutor; subscribe starts it. */
public final class ObservedChain {
    public final ActionChain chain;
    public final Executor observerExecutor;

    public ObservedChain(ActionChain chain, Executor observerExecutor) {
        this.chain = chain;
        this.observerExecutor = observerExecutor;
    }

    public void subscribe(EmptySubscriber subscriber) {
        chain.executor.execute(() -> {
            // Any Throwable from the action, errors included, is caught and goes to onError; a
            // normal return gives onComplete.
            Throwable failure = null;
            try {
                chain.action.run();
            } catch (Throwable e) {
                failure = e;
            }
            // Copied to a final local so the reporting lambda can capture it.
            final Throwable result = failure;
            observerExecutor.execute(() -> {
                if (result == null) {
                    subscriber.onComplete();
                } else {
                    subscriber.onError(result);
                }
            });
        });
    }
}
