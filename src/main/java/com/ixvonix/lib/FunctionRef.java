package com.ixvonix.lib;

/** kotlin.Function under another name the app's code uses (see {@link FunctionBase}). */
public interface FunctionRef<R> extends FunctionBase<R> {
}
