package com.ixvonix.lib;

/** kotlinx.coroutines.CoroutineExceptionHandler under the name the app's code uses; {@link HandlerRef} makes one. */
public interface ScopeHandler extends kotlinx.coroutines.CoroutineExceptionHandler {
}
