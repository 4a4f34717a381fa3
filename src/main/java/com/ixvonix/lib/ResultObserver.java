package com.ixvonix.lib;

/** Receives the one result (or the error) of a {@link SingleTask}. */
public interface ResultObserver {
    void onSubscribe(DisposableHandle d);

    void onError(Throwable e);

    void onSuccess(Object o);
}
