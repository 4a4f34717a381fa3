package com.ixvonix.lib;

/** Hears the end of an ObservedChain and ignores it (failures are logged). */
public class EmptySubscriber {
    public void onComplete() {
    }

    public void onError(Throwable error) {
        LogUtils.d("EmptySubscriber", "background action failed: " + error);
    }
}
