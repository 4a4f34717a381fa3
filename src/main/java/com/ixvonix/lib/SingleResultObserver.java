package com.ixvonix.lib;

/** A {@link ResultObserver} that receives its handle as a {@link SubscriptionHandle}. */
public interface SingleResultObserver extends ResultObserver {
    void onSubscribe(SubscriptionHandle d);

    @Override
    default void onSubscribe(DisposableHandle d) {
        onSubscribe((SubscriptionHandle) d);
    }
}
