package com.ixvonix.lib;

/** kotlin.jvm.internal.Intrinsics under its shrunk name. */
public final class my1 {
    private my1() {
    }

    /** Intrinsics.areEqual. */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
