package com.ixvonix.lib;

/** kotlin's COROUTINE_SUSPENDED marker under the name the app's code uses. */
public enum CoroutineMarker {
    COROUTINE_SUSPENDED
}
