package com.ixvonix.lib;

/** kotlinx.coroutines.CoroutineDispatcher under the name the app's code uses; {@link DispatcherRef} makes one. */
public abstract class Dispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
