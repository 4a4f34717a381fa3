// Stand-in for the Smaato SDK's VAST IconParser (not served by a registry): the step that puts a parsed
// child element into the Icon builder and its errors into the element's list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Icon;

import java.util.List;

public final class IconParser {
    private IconParser() {
    }

    public static void g(Icon.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.setProgram((String) result.value);
        }
        result.collectErrors(errors);
    }
}
