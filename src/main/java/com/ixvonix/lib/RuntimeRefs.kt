package com.ixvonix.lib

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

// One object under every name the app's code gives a runtime type, so a value cast to either
// name (CoroutineDispatcher or Dispatcher, CoroutineScope or Scope or ScopeHandle, ...) is the same real dispatcher, scope,
// job or handler. Each hands every call on to the real one it wraps.

/** A CoroutineDispatcher that is also a Dispatcher. */
class DispatcherRef(private val target: CoroutineDispatcher) : Dispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)

    override fun isDispatchNeeded(context: CoroutineContext) = target.isDispatchNeeded(context)

    override fun toString() = target.toString()
}

/** A CoroutineScope that is also a Scope and a ScopeHandle. */
class ScopeRef(scope: CoroutineScope) : Scope, ScopeHandle, CoroutineScope by scope

/** A Job that is also a JobHandle. */
@OptIn(InternalCoroutinesApi::class)
class JobRef(job: Job) : JobHandle, Job by job

/** A CoroutineExceptionHandler that is also a ScopeHandler and a ContextElement. */
class HandlerRef(handler: CoroutineExceptionHandler) : ScopeHandler, ContextElement, CoroutineExceptionHandler by handler
