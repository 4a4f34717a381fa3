package com.ixvonix.lib;

/** A running {@link SingleTask}'s handle: disposing it drops the result that has not come yet. */
public interface DisposableHandle {
    void dispose();

    boolean isDisposed();
}
