package com.ixvonix.lib;

/** kotlin.Function under the name the app's code uses: the type of a wrapped function. */
public interface FunctionBase<R> extends kotlin.Function<R> {
}
