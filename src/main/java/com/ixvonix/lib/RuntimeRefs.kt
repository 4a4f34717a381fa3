package com.ixvonix.lib

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

// One object under every name the app's code gives a runtime type, so a value cast to either
// name (nb0 or Dispatcher, tb0 or Scope or ScopeHandle, ...) is the same real dispatcher, scope,
// job or handler. Each hands every call on to the real one it wraps.

/** A CoroutineDispatcher that is both an nb0 and a Dispatcher. */
class DispatcherRef(private val target: CoroutineDispatcher) : Dispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)

    override fun isDispatchNeeded(context: CoroutineContext) = target.isDispatchNeeded(context)

    override fun toString() = target.toString()
}

/** A CoroutineScope that is a tb0, a Scope and a ScopeHandle. */
class ScopeRef(scope: CoroutineScope) : tb0, Scope, ScopeHandle, CoroutineScope by scope

/** A Job that is both an hz1 and a JobHandle. */
@OptIn(InternalCoroutinesApi::class)
class JobRef(job: Job) : hz1, JobHandle, Job by job

/** A CoroutineExceptionHandler that is an ob0, a ScopeHandler and a ContextElement. */
class HandlerRef(handler: CoroutineExceptionHandler) : ob0, ScopeHandler, ContextElement, CoroutineExceptionHandler by handler
