// Stand-in for the Smaato SDK's VAST LinearParser (not served by a registry): the step that puts a parsed
// child element into the Linear builder and its errors into the element's list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Linear;

import java.util.List;

public final class LinearParser {
    private LinearParser() {
    }

    public static void c(Linear.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.setDuration((String) result.value);
        }
        result.collectErrors(errors);
    }
}
