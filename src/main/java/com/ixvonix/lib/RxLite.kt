package com.ixvonix.lib

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

// Small single/observable chains under the short names the app's code uses (RxJava's Single and
// Observable with subscribeOn/observeOn): the source runs on one executor, the observer hears
// the outcome on another.

/** A running chain the observer can dispose (e()). */
interface ct0 {
    fun e()
    fun isDisposed(): Boolean
}

/** The source of a single value. */
interface i54<T> {
    fun c(emitter: b54.a)
}

/** Hears a single value or an error. */
interface h54<T> {
    fun onError(e: Throwable)
    fun onSubscribe(d: ct0)
    fun onSuccess(t: T)
}

/** A single value made by source; o0 picks the thread the source runs on. */
class b54<T>(val source: i54<T>) {
    var executor: Executor = Executor { it.run() }

    fun o0(scheduler: Executor): b54<T> {
        executor = scheduler
        return this
    }

    /** The emitter a source reports to: b(value), a(error); f() tells whether it was disposed. */
    class a(private val onValue: (Any?) -> kotlin.Unit, private val onFailure: (Throwable) -> kotlin.Unit) : ct0 {
        private val disposed = AtomicBoolean()
        private val done = AtomicBoolean()

        fun b(value: Any?) {
            if (!disposed.get() && done.compareAndSet(false, true)) onValue(value)
        }

        fun a(error: Throwable) {
            if (!disposed.get() && done.compareAndSet(false, true)) onFailure(error)
        }

        fun f(): Boolean = disposed.get()
        override fun e() = disposed.set(true)
        override fun isDisposed(): Boolean = disposed.get()
    }
}

/** A single whose observer hears it on scheduler; i0 starts it. */
class g54<T>(private val single: b54<T>, private val scheduler: Executor) {
    @Suppress("UNCHECKED_CAST")
    fun i0(observer: h54<T>) {
        val emitter = b54.a(
            { value -> scheduler.execute { observer.onSuccess(value as T) } },
            { error -> scheduler.execute { observer.onError(error) } })
        observer.onSubscribe(emitter)
        single.executor.execute {
            try {
                single.source.c(emitter)
            } catch (e: Throwable) {
                emitter.a(e)
            }
        }
    }
}

/** A stream of values made by source; n0 picks the thread the source runs on. */
class m50<T>(val source: OnSubscribe<T>) {
    var executor: Executor = Executor { it.run() }

    fun n0(scheduler: Executor): m50<T> {
        executor = scheduler
        return this
    }

    /** The source of a stream: reports to the emitter. */
    interface OnSubscribe<T> {
        fun subscribe(emitter: Emitter<T>)
    }

    interface Emitter<T> {
        fun onNext(value: T)
        fun onError(error: Throwable)
        fun onComplete()
    }

    /** Hears a stream. */
    interface Observer<T> {
        fun onSubscribe(d: ct0) {}
        fun onNext(value: T)
        fun onError(error: Throwable)
        fun onComplete() {}
    }
}

/** A stream whose observer hears it on scheduler; f0 starts it. */
class r50<T>(private val stream: m50<T>, private val scheduler: Executor) {
    fun f0(observer: m50.Observer<T>) {
        val disposed = AtomicBoolean()
        val handle = object : ct0 {
            override fun e() = disposed.set(true)
            override fun isDisposed(): Boolean = disposed.get()
        }
        observer.onSubscribe(handle)
        val emitter = object : m50.Emitter<T> {
            override fun onNext(value: T) = scheduler.execute { if (!disposed.get()) observer.onNext(value) }
            override fun onError(error: Throwable) = scheduler.execute { if (!disposed.get()) observer.onError(error) }
            override fun onComplete() = scheduler.execute { if (!disposed.get()) observer.onComplete() }
        }
        stream.executor.execute {
            try {
                stream.source.subscribe(emitter)
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }
}

/** Schedulers: c is the background (io) one. */
object yu3 {
    @JvmField
    val c: Executor = WorkSchedulers.BACKGROUND
}

/** a() is the main-thread scheduler. */
object m8 {
    @JvmStatic
    fun a(): Executor = MainThreadScheduler.get()
}

/** a() makes a supervisor job for a free-standing coroutine scope. */
object hi0 {
    @JvmStatic
    fun a(): CompletableJob = SupervisorJob()
}
