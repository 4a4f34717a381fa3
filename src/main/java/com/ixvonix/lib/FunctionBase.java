package com.ixvonix.lib;

/** kotlin.Function under the name the app's code uses. */
public interface FunctionBase<R> extends kotlin.Function<R> {
}
