// Stand-in for Firebase Remote Config (not rebuilt here): no server is asked; a fetch completes at
// once with nothing new, so the values are the app's defaults.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> values = new HashMap<>();

    public interface OnFetchCompleteListener {
        void onComplete(boolean activated);
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        values.putAll(defaults);
    }

    public void fetchAndActivate(OnFetchCompleteListener listener) {
        listener.onComplete(false);
    }

    public synchronized Map<String, Object> getAll() {
        return new HashMap<>(values);
    }
}
