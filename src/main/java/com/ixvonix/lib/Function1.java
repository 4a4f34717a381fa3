package com.ixvonix.lib;

/** kotlin.jvm.functions.Function1 under the name the app's code uses. */
public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
