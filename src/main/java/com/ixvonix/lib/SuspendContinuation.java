package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation under the name the app's code uses. */
public interface SuspendContinuation<T> extends Continuation<T> {
    /** The given continuation under this name; resuming one resumes the other. */
    static <T> SuspendContinuation<T> of(final Continuation<T> continuation) {
        if (continuation == null || continuation instanceof SuspendContinuation) {
            return (SuspendContinuation<T>) continuation;
        }
        return new SuspendContinuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
