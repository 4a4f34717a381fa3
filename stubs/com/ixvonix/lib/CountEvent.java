// Stand-in for the analytics SDK's counted event (bundled under com.ixvonix.lib, not the app's own
// code): a key, how often it happened, and the items it concerns.
package com.ixvonix.lib;

import java.util.List;

public final class CountEvent {
    public final String key;
    public final int count;
    public final List<Object> items;

    public CountEvent(String key, int count, List<Object> items) {
        this.key = key;
        this.count = count;
        this.items = items;
    }
}
