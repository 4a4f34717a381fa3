package com.ixvonix.lib;

/** kotlin.ResultKt's checks under the name the app's code uses. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Rethrows the failure a kotlin.Result holds; a success passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
