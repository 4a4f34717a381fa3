package com.ixvonix.lib;

/** androidx.compose.runtime.State under the name the app's code uses. */
public interface State<T> extends androidx.compose.runtime.State<T> {
}
