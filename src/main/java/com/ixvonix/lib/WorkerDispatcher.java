/*
 * Wraps another dispatcher, forwarding both the dispatch-needed check and the dispatch itself to
 * it, so coroutines run wherever the target sends them.
 */
package com.ixvonix.lib;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher that hands its work to one of kotlinx's Dispatchers. */
public class WorkerDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher target;

    public WorkerDispatcher(CoroutineDispatcher target) {
        this.target = target;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return target.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target.dispatch(context, block);
    }
}
