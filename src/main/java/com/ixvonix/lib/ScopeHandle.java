package com.ixvonix.lib;

/** kotlinx.coroutines.CoroutineScope under the name the app's code uses; {@link ScopeRef} makes one. */
public interface ScopeHandle extends kotlinx.coroutines.CoroutineScope {
}
