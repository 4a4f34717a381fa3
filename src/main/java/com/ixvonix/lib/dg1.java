package com.ixvonix.lib;

/** kotlin.jvm.functions.Function1 under its shrunk name (see {@link ClickHandler}). */
public interface dg1<P, R> extends ClickHandler<P, R>, ng1<R> {
}
