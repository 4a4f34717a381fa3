package com.ixvonix.lib

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** A dispatcher that hands its work on to one of kotlinx.coroutines' [Dispatchers]. */
abstract class HandOffDispatcher(private val target: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)
    override fun isDispatchNeeded(context: CoroutineContext) = target.isDispatchNeeded(context)
}

/** Dispatchers.Default under the name [CalendarDefaults] uses. */
class CalendarTheme private constructor() : HandOffDispatcher(Dispatchers.Default) {
    companion object {
        @JvmField
        val INSTANCE = CalendarTheme()
    }
}

/** Dispatchers.Unconfined under the name [CalendarDefaults] uses. */
class PageStyle private constructor() : HandOffDispatcher(Dispatchers.Unconfined) {
    companion object {
        @JvmField
        val INSTANCE = PageStyle()
    }
}

/** Dispatchers.IO under the name [CalendarDefaults] uses. */
class ColorScheme private constructor() : HandOffDispatcher(Dispatchers.IO) {
    companion object {
        @JvmField
        val INSTANCE = ColorScheme()
    }
}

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
interface SuspendBlock {
    suspend fun run(): Any?
}

/** kotlinx.coroutines' withContext as Java code calls it, continuation first. */
object CoroutineHelper {
    @JvmStatic
    fun withContext(continuation: Continuation<Any?>, context: CoroutineContext, block: SuspendBlock): Any? {
        val call: suspend () -> Any? = { kotlinx.coroutines.withContext(context) { block.run() } }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}
