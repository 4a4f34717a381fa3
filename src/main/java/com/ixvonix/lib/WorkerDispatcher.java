package com.ixvonix.lib;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** One of kotlinx.coroutines' Dispatchers, under the names the app's code uses; see CalendarDefaults. */
public class WorkerDispatcher extends CoroutineDispatcher {
    private final CoroutineDispatcher dispatcher;

    protected WorkerDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
