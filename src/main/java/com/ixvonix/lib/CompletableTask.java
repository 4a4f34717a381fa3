package com.ixvonix.lib;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * RxJava's Completable under the names the app's code uses: an action, run on the scheduler that
 * subscribeOn picks, that ends in complete or an error; the observer hears one of them, once.
 */
public final class CompletableTask {
    /** Where the action reports its end. */
    public interface Emitter {
        void onComplete();

        void onError(Throwable error);
    }

    private final CompletableAction action;
    private Executor executor = Runnable::run;

    private CompletableTask(CompletableAction action) {
        this.action = action;
    }

    public static CompletableTask create(CompletableAction action) {
        return new CompletableTask(action);
    }

    public CompletableTask subscribeOn(Executor scheduler) {
        executor = scheduler;
        return this;
    }

    /** Starts the action; what it throws reaches the observer as an error. */
    public void subscribe(Emitter observer) {
        AtomicBoolean done = new AtomicBoolean();
        Emitter once = new Emitter() {
            @Override
            public void onComplete() {
                if (done.compareAndSet(false, true)) {
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (done.compareAndSet(false, true)) {
                    observer.onError(error);
                }
            }
        };
        executor.execute(() -> {
            try {
                action.runTask(once);
            } catch (Throwable e) {
                once.onError(e);
            }
        });
    }
}
