package com.ixvonix.lib;

/** The handle a {@link SingleResultObserver} receives. */
public interface SubscriptionHandle extends DisposableHandle {
}
