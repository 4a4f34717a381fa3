// Stand-in for the analytics SDK's item converter (bundled under com.ixvonix.lib, not the app's own
// code): an event item becomes the text it is sent as.
package com.ixvonix.lib;

public final class EventItemConverter {
    private EventItemConverter() {
    }

    public static Object convert(Object item) {
        return String.valueOf(item);
    }
}
