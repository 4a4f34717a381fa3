package com.ixvonix.lib;

/** kotlin.jvm.functions.Function6 under the name the app's code uses. */
public interface Function6<P1, P2, P3, P4, P5, P6, R> extends kotlin.jvm.functions.Function6<P1, P2, P3, P4, P5, P6, R> {
}
