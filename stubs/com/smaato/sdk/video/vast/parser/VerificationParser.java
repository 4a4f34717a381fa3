// Stand-in for the Smaato SDK's VAST VerificationParser (not served by a registry): the step that puts a parsed
// child element into the Verification builder and its errors into the element's list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

public final class VerificationParser {
    private VerificationParser() {
    }

    public static void f(Verification.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.setVendor((String) result.value);
        }
        result.collectErrors(errors);
    }
}
