// Stand-in for the ExoPlayer DRM session event listener (shrunk names): a is its event dispatcher, e reports a DRM session error to the listeners.
package com.google.android.exoplayer2.drm;

import java.util.ArrayList;
import java.util.List;

public interface e {
    void onDrmSessionManagerError(Exception error);

    final class a {
        public final List<e> listeners = new ArrayList<>();

        public void e(Exception error) {
            for (e listener : listeners) {
                listener.onDrmSessionManagerError(error);
            }
        }
    }
}
