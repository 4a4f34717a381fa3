package com.ixvonix.lib;

/**
 * An adapter (such as a LiveData observer) that wraps a function; adapters of equal functions are
 * equal. The app's code reads the wrapped function under three names: an adapter implements one,
 * and the others hand on to it.
 */
public interface FunctionAdapter {
    default FunctionBase<?> getFunctionDelegate() {
        return getFunction();
    }

    default FunctionBase<?> getFunction() {
        return getWrappedFunction();
    }

    default FunctionBase<?> getWrappedFunction() {
        return getFunctionDelegate();
    }
}
