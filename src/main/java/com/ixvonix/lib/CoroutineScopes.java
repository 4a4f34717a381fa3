/*
 * Builds a kotlinx CoroutineScope from a context and exposes it as a JobScope whose method returns
 * that scope's coroutine context.
 */
package com.ixvonix.lib;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines.CoroutineScope(context) under the name the app's code uses. */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static JobScope create(CoroutineContext context) {
        final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }
}
