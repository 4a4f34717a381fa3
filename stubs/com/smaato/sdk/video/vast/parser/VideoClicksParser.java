// Stand-in for the Smaato SDK's VAST VideoClicksParser (not served by a registry): the step that puts a parsed
// child element into the VideoClicks builder and its errors into the element's list.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.List;

public final class VideoClicksParser {
    private VideoClicksParser() {
    }

    public static void c(VideoClicks.Builder builder, List errors, ParseResult result) {
        if (result.value != null) {
            builder.setClickThrough((String) result.value);
        }
        result.collectErrors(errors);
    }
}
