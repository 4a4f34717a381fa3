package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/** Told one result (Fetch's Func: the downloads found, or why none were). */
public interface ResultCallback {
    void call(Object result);

    /** A one-shot answer: a result or an error. */
    interface Listener {
        void onSuccess(Object result);

        void onError(@NotNull Throwable e);
    }
}
