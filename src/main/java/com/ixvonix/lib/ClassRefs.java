package com.ixvonix.lib;

import kotlin.reflect.KClass;

/** The Kotlin class reference, under the name the app's code uses; see {@link ClassReflection}. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass<?> of(Class<?> type) {
        return ClassReflection.kotlinClass(type);
    }
}
