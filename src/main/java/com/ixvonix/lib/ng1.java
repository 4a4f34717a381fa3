package com.ixvonix.lib;

/** kotlin.Function under its shrunk name. */
public interface ng1<R> extends FunctionBase<R> {
}
