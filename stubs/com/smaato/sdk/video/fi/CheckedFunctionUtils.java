// Stand-in for the Smaato SDK's CheckedFunctionUtils (not served by a registry): chains two function steps.
package com.smaato.sdk.video.fi;

public final class CheckedFunctionUtils {
    private CheckedFunctionUtils() {
    }

    /** first, then second on its result. */
    public static Object b(CheckedFunction first, CheckedFunction second, Object value) {
        return second.apply(first.apply(value));
    }
}
