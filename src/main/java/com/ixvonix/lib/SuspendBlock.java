package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin's SuspendLambda (the base of a suspend block) under the name the app's code uses. Its
 * blocks spell create() with {@link SuspendContinuation}; the coroutine machinery's create() hands
 * on to that.
 */
public abstract class SuspendBlock extends SuspendLambda implements SuspendContinuation<Object> {
    public SuspendBlock(int arity, SuspendContinuation<Object> completion) {
        super(arity, completion);
    }

    public abstract SuspendContinuation<?> create(Object value, SuspendContinuation<?> completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) create(value, SuspendContinuation.of(completion));
    }
}
