package com.ixvonix.lib;

import kotlin.reflect.KClass;

/** The Kotlin class reference, under the name the app's code uses; see {@link ClassReflection}. */
public final class im3 {
    private im3() {
    }

    public static KClass<?> a(Class<?> type) {
        return ClassReflection.kotlinClass(type);
    }
}
