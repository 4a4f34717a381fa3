// Stand-in for the Smaato SDK's link handler (not served by a registry); d is its posted step
// (shrunk name kept): it runs the handed-on action.
package com.smaato.sdk.core.linkhandler;

public class LinkHandler {
    public static void d(Runnable action) {
        action.run();
    }
}
