package com.ixvonix.lib;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the name the app's code uses
 * (also reached as ClassRefs.of and TypeReferences.of).
 * A renamed runtime type (Dispatcher, Scope, JobHandle, ...: a com.ixvonix.lib class or interface that
 * declares nothing of its own) stands for the real type it extends, so its class reference is that
 * real type's: ServiceKey(name, Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class)) and
 * ServiceKey(name, TypeReferences.of(Dispatcher.class)) name the same CoroutineDispatcher service.
 */
public final class ClassReflection {
    private ClassReflection() {
    }

    public static KClass<?> kotlinClass(Class<?> type) {
        Class<?> real = type;
        while (real.getName().startsWith("com.ixvonix.lib.")
                && real.getDeclaredMethods().length == 0 && real.getDeclaredFields().length == 0) {
            Class<?>[] supers = real.getInterfaces();
            if (real.isInterface() && supers.length == 1) {
                real = supers[0];
            } else if (!real.isInterface() && real.getSuperclass() != Object.class) {
                real = real.getSuperclass();
            } else {
                break;
            }
        }
        return Reflection.getOrCreateKotlinClass(real);
    }
}
