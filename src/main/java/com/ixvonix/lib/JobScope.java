package com.ixvonix.lib;

/** kotlinx.coroutines.CoroutineScope under another name the app's code uses. */
public interface JobScope extends kotlinx.coroutines.CoroutineScope {
}
