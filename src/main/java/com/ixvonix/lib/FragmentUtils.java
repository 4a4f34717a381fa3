package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/** Fragment liveness checks. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** Attached to a live activity and not being removed. */
    public static boolean isAlive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isRemoving() && fragment.getActivity() != null
                && !fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed();
    }
}
