package com.ixvonix.lib;

import java.util.concurrent.Executor;

/** One action to run (RxJava's Completable.fromAction in the app's words); runOn picks its thread. */
public final class ActionChain {
    public final Runnable action;
    public Executor executor = Runnable::run;

    public ActionChain(Runnable action) {
        this.action = action;
    }

    public ActionChain runOn(Executor executor) {
        this.executor = executor;
        return this;
    }
}
