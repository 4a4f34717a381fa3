package com.ixvonix.lib;

/** kotlin.jvm.functions.Function2 under the name the app's code uses. */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
