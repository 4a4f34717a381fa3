package com.ixvonix.lib;

/** kotlin.jvm.internal.Intrinsics' equality check under a name the app's code uses. */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
