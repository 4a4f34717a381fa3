package com.ixvonix.lib;

/** kotlinx.coroutines.CoroutineDispatcher under the other name the app's code uses (also an nb0); {@link DispatcherRef} makes one. */
public abstract class Dispatcher extends nb0 {
}
