package com.ixvonix.lib;

import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name the app's code uses. */
public final class ClassReferences {
    private ClassReferences() {
    }

    public static <T> KClass<T> of(Class<T> javaClass) {
        return (KClass<T>) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
