package com.ixvonix.lib;

/** kotlin.jvm.functions.Function0 under another name the app's code uses. */
public interface ValueSupplier<R> extends kotlin.jvm.functions.Function0<R> {
}
