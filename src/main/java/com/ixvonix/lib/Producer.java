package com.ixvonix.lib;

/** kotlin.jvm.functions.Function0 under the name the app's code uses. */
public interface Producer<R> extends kotlin.jvm.functions.Function0<R> {
}
