package com.ixvonix.lib

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A continuation (kotlin.coroutines.Continuation) as Java callers of suspend code pass it. */
interface CoroutineContinuation : Continuation<Any?>

/** Wraps a Kotlin continuation for a Java caller. */
fun Continuation<Any?>.asCoroutineContinuation(): CoroutineContinuation {
    val outer = this
    return object : CoroutineContinuation {
        override val context: CoroutineContext get() = outer.context
        override fun resumeWith(result: Result<Any?>) = outer.resumeWith(result)
    }
}

/** The state a suspend call returns when it has suspended. */
object CoroutineState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Work run as a coroutine (see [CoroutineHelper.withContext]). */
interface SuspendWork {
    suspend fun run(): Any?
}

/** kotlinx.coroutines' withContext as Java code calls it, continuation first. */
object CoroutineHelper {
    @JvmStatic
    fun withContext(continuation: Continuation<Any?>, context: CoroutineContext, block: SuspendWork): Any? {
        val call: suspend () -> Any? = { kotlinx.coroutines.withContext(context) { block.run() } }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
