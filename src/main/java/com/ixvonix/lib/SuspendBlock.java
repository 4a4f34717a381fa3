package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * A suspend lambda (as kotlin.coroutines.jvm.internal.SuspendLambda, whose arity its subclasses
 * give through the Function interface they implement). Its blocks create their copies through
 * create(Object, SuspendContinuation); the coroutine library calls create(Object, Continuation),
 * which hands on to it.
 */
public abstract class SuspendBlock extends ContinuationImpl implements SuspendContinuation<Object>, SuspendFunction {
    public final int arity;

    public SuspendBlock(int arity, SuspendContinuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @SuppressWarnings("rawtypes")
    public abstract SuspendContinuation create(Object value, SuspendContinuation<?> completion);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return create(value, wrap(completion));
    }

    @SuppressWarnings("unchecked")
    private static SuspendContinuation<?> wrap(Continuation<?> completion) {
        if (completion instanceof SuspendContinuation || completion == null) {
            return (SuspendContinuation<?>) completion;
        }
        final Continuation<Object> target = (Continuation<Object>) completion;
        return new SuspendContinuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
