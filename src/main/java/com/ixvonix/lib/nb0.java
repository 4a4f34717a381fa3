package com.ixvonix.lib;

/** kotlinx.coroutines.CoroutineDispatcher under the name the app's code uses; {@link DispatcherRef} makes one. */
public abstract class nb0 extends kotlinx.coroutines.CoroutineDispatcher {
}
