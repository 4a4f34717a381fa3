// Stand-in for the Smaato SDK's VAST AdParser (not served by a registry): the step that puts a parsed
// child element into the Ad builder and its errors into the element's list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Ad;

import java.util.List;

public final class AdParser {
    private AdParser() {
    }

    public static void e(Ad.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.setWrapper((com.smaato.sdk.video.vast.model.Wrapper.Builder) result.value);
        }
        result.collectErrors(errors);
    }
}
