package com.ixvonix.lib;

/** kotlin.jvm.functions.Function2 under the name the app's code uses. */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
