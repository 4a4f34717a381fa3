package com.ixvonix.lib;

/** kotlinx.coroutines.CoroutineScope under the name the app's code uses; {@link ScopeRef} makes one. */
public interface Scope extends kotlinx.coroutines.CoroutineScope {
}
