package com.ixvonix.lib;

import java.util.Arrays;
import java.util.List;

/** The save slots that cloud sync keeps: the app's settings and the progress of every picture. */
public final class SaveKeyProvider {
    public static final String TYPE_SHARED_PREFERENCE = "type_shared_preference";
    public static final String TYPE_EXECUTE_STATE = "type_execute_state";

    private SaveKeyProvider() {
    }

    public static List<String> keys() {
        return Arrays.asList(TYPE_SHARED_PREFERENCE, TYPE_EXECUTE_STATE);
    }
}
