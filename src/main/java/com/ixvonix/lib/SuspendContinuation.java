package com.ixvonix.lib;

/** kotlin.coroutines.Continuation under the name the app's code uses. */
public interface SuspendContinuation<T> extends kotlin.coroutines.Continuation<T> {
}
