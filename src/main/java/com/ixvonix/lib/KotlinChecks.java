/*
 * Static wrappers that pass Java calls on to Kotlin's Intrinsics checks: null-safe equality,
 * fail-fast null checks, and the error for a lateinit property read before it is set.
 */
package com.ixvonix.lib;

/** kotlin.jvm.internal.Intrinsics' checks under a name the app's code uses. */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    /**
     * Null-safe equality: two nulls are equal, otherwise the result is first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkExpressionNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
    }

    /**
     * Throws when value is null, naming the parameter in the message.
     */
    public static void checkParameterNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Runs the same check as checkExpressionNotNull, so a null is reported as an expression result
     * rather than a parameter.
     */
    public static void checkValueNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
    }

    /**
     * Always throws; use it when a lateinit property is read before it is set.
     */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
