/*
 * Wraps a SingleTask so that each callback its observer gets (subscription, success or error) is
 * handed to an executor instead of running on the source's thread.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executor;

/** A {@link SingleTask} whose observer is called on the given executor. */
public final class ObserveOnSingle<T> extends SingleTask {
    private final SingleTask source;
    private final Executor executor;

    public ObserveOnSingle(SingleTask source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    @Override
    public void subscribe(ResultObserver observer) {
        // Subscribing itself happens on the caller's thread; only the callbacks move, and the
        // observer sees them in the order the executor runs them.
        source.subscribe(new ResultObserver() {
            @Override
            public void onSubscribe(DisposableHandle d) {
                executor.execute(() -> observer.onSubscribe(d));
            }

            @Override
            public void onError(Throwable e) {
                executor.execute(() -> observer.onError(e));
            }

            @Override
            public void onSuccess(Object o) {
                executor.execute(() -> observer.onSuccess(o));
            }
        });
    }
}
