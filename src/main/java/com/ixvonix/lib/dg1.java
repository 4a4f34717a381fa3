package com.ixvonix.lib;

/** kotlin.jvm.functions.Function1 under its shrunk name (see {@link ClickHandler}). */
public interface dg1 extends ClickHandler<Object, Object> {
}
