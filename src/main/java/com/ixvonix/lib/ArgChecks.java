/*
 * Forwards null checks on parameters, equality tests and uninitialized-property errors to the
 * Kotlin runtime, so Java callers report them as Kotlin code does.
 */
package com.ixvonix.lib;

/** kotlin.jvm.internal.Intrinsics' parameter checks under the name the app's code uses. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static void notNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Two nulls count as equal here.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void uninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
