package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

/** kotlin's lazy() under another name the app's code uses. */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static <T> LazyValue<T> lazyOf(Function0<? extends T> initializer) {
        return Lazies.lazy(initializer);
    }
}
