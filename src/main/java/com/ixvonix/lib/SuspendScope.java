package com.ixvonix.lib;

/** kotlinx.coroutines.CoroutineScope under the name the app's code uses. */
public interface SuspendScope extends kotlinx.coroutines.CoroutineScope {
}
