package com.ixvonix.lib;

import java.util.concurrent.Callable;

/** A {@link SingleTask} whose result is what the callable returns. */
public final class CallableSingle<T> extends SingleTask {
    private final Callable<T> callable;

    public CallableSingle(Callable<T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(ResultObserver observer) {
        SingleTask.create(emitter -> emitter.emit(callable.call())).subscribe(observer);
    }
}
