// Stand-in for the MobileFuse SDK's MRAID renderer (not served by a registry): it keeps the markup
// it rendered; d is the SDK's accessor (shrunk name kept) that supplies that markup;
// h is its posted destroy step (shrunk name kept): the markup is dropped.
package com.mobilefuse.sdk.mraid;

public class MraidAdRenderer {
    private String renderedMarkup;

    public void renderAd(String markup) {
        renderedMarkup = markup;
    }

    public static String d(MraidAdRenderer renderer) {
        return renderer.renderedMarkup;
    }

    public static void h(MraidAdRenderer renderer) {
        renderer.renderedMarkup = null;
    }
}
