/*
 * A small single-result task. create wraps a SingleSubscriber: every subscribe makes a fresh
 * Handle, gives it to the observer first, then runs the subscriber. An emitted value goes to
 * onSuccess and a thrown exception to onError, but only while the handle is not disposed.
 * subscribeOn wraps a task so that its subscribe runs on an executor.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executor;

/** Work with one result (RxJava's Single in the app's words): subscribe starts it. */
public abstract class SingleTask {
    public abstract void subscribe(ResultObserver observer);

    /** This work started on the executor. */
    public SingleTask subscribeOn(Executor executor) {
        SingleTask source = this;
        return new SingleTask() {
            @Override
            public void subscribe(ResultObserver observer) {
                // Each subscribe posts one job, so the observer's callbacks arrive on the
                // executor's thread, not the caller's.
                executor.execute(() -> source.subscribe(observer));
            }
        };
    }

    /** The work that a subscriber's emitter reports. */
    public static SingleTask create(SingleSubscriber subscriber) {
        return new SingleTask() {
            @Override
            public void subscribe(ResultObserver observer) {
                Handle handle = new Handle();
                // onSubscribe comes before the work starts, so the observer can dispose early; a
                // disposed handle silences both success and error.
                observer.onSubscribe(handle);
                try {
                    subscriber.subscribe(value -> {
                        if (!handle.isDisposed()) {
                            observer.onSuccess(value);
                        }
                    });
                } catch (Throwable e) {
                    if (!handle.isDisposed()) {
                        observer.onError(e);
                    }
                }
            }
        };
    }

    /** Hands the result to the observer. */
    public interface Emitter {
        void emit(Object value);
    }

    static final class Handle implements SubscriptionHandle {
        /**
         * volatile, so a dispose from one thread is seen by the check running on the worker
         * thread.
         */
        private volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
