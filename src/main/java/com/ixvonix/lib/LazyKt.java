package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

/** kotlin's lazy() under another name the app's code uses. */
public final class LazyKt {
    private LazyKt() {
    }

    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        return Lazies.lazy(initializer);
    }
}
