package com.ixvonix.lib;

/** kotlin.Result's throwOnFailure under the name the app's code uses. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
