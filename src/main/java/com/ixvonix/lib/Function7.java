package com.ixvonix.lib;

/** kotlin.jvm.functions.Function7 under the name the app's code uses. */
public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.jvm.functions.Function7<P1, P2, P3, P4, P5, P6, P7, R> {
}
