package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/** A one-shot answer: a result or an error. */
public final class ResultCallback {
    private ResultCallback() {
    }

    public interface Listener {
        void onSuccess(Object result);

        void onError(@NotNull Throwable e);
    }
}
