package com.ixvonix.lib;

/** kotlin.jvm.internal.FunctionAdapter under the name the app's code uses: an object standing for a function. */
public interface FunctionAdapter {
    FunctionBase<?> getWrappedFunction();
}
