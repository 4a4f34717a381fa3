// Stand-in for the analytics SDK's event processor (bundled under com.ixvonix.lib, not the app's own
// code): a counted event goes to the app's analytics log instead of the SDK's server.
package com.ixvonix.lib;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventProcessorImpl {
    public static void sendCount(int count, int level, EventProcessorImpl processor, String key, List<Object> items) {
        Bundle params = new Bundle();
        params.putInt("count", count);
        params.putInt("level", level);
        ArrayList<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(String.valueOf(item));
        }
        params.putStringArrayList("items", texts);
        Analytics.logEvent(params, key);
    }
}
