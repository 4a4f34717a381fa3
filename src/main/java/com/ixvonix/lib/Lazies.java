/*
 * Wraps Kotlin's lazy() in the app's LazyValue type, so the initializer runs on the first getValue
 * and its result is reused after that.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;

/** kotlin's lazy() under the name the app's code uses. */
public final class Lazies {
    private Lazies() {
    }

    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        // Kotlin's default lazy is synchronized, so concurrent first reads still run the
        // initializer once.
        final kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /**
     * Alias of lazy for callers that use the name create.
     */
    public static <T> LazyValue<T> create(Function0<? extends T> initializer) {
        return lazy(initializer);
    }
}
