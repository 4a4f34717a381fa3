package com.ixvonix.lib;

/** kotlin.coroutines.intrinsics.CoroutineSingletons under the name the app's code uses. */
public enum CoroutineMarker {
    COROUTINE_SUSPENDED
}
