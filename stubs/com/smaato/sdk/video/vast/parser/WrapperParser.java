// Stand-in for the Smaato SDK's VAST WrapperParser (not served by a registry): the step that puts a parsed
// child element into the Wrapper builder and its errors into the element's list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperParser {
    private WrapperParser() {
    }

    public static void b(Wrapper.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.setVastAdTagUri((String) result.value);
        }
        result.collectErrors(errors);
    }
}
