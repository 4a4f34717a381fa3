package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/** Fragment checks. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** True while the fragment is added to a live activity. */
    public static boolean isAlive(Fragment fragment) {
        return fragment.isAdded() && !fragment.isDetached() && fragment.getActivity() != null
                && ContextUtils.isValid(fragment.getActivity());
    }
}
