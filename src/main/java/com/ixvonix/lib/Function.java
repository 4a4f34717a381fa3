package com.ixvonix.lib;

/** kotlin.Function under another name the app's code uses ({@link FunctionBase}). */
public interface Function<R> extends FunctionBase<R> {
}
