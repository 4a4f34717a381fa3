package com.ixvonix.lib;

/**
 * An adapter (such as a LiveData observer) that wraps a function; adapters of equal functions are
 * equal. The app's code reads the wrapped function under two names: an adapter implements one, and
 * the other hands on to it.
 */
public interface FunctionAdapter {
    default FunctionBase<?> getFunctionDelegate() {
        return getFunction();
    }

    default FunctionBase<?> getFunction() {
        return getFunctionDelegate();
    }
}
